/*
 * Binds question options for review, with a letter by position, the option text, and a mark icon
 * shown only on options the user chose (xuanze nonzero).
 */
package com.dralero.schooleducation.adapter.tk;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.tk.ZjlxDetailBean;

public class AnswerHgsjAdapter extends BaseQuickAdapter<ZjlxDetailBean.DataBean.OptionBean, BaseViewHolder> {
    public AnswerHgsjAdapter(int layoutResId) {
        super(layoutResId);
    }
   public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
    private String[] abcd = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"};

    @Override
    protected void convert(BaseViewHolder helper, ZjlxDetailBean.DataBean.OptionBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_no,abcd[position]);
        helper.setText(R.id.tv_answer,item.getOption());
        ImageView ivDuiCuo=helper.getView(R.id.iv_dui_cuo);
        int isXz = item.getXuanze();
        ivDuiCuo.setVisibility(isXz==0?View.GONE:View.VISIBLE);
        // The selected state is true when the option's answer field is 0, so the icon's state
        // drawable can tell such a chosen option from one with a nonzero answer; with xuanze 0 the
        // icon is hidden anyway.
        int isRight = item.getAnswer();
        ivDuiCuo.setSelected(isRight==0);
    }
}
