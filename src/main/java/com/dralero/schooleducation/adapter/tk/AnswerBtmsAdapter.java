/*
 * Binds each question option to a row with a letter by position and the option text. The mark icon
 * appears only on options whose answer field is nonzero, so the key is shown without any user
 * selection.
 */
package com.dralero.schooleducation.adapter.tk;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.tk.ZjlxDetailBean;

public class AnswerBtmsAdapter extends BaseQuickAdapter<ZjlxDetailBean.DataBean.OptionBean, BaseViewHolder> {
    public AnswerBtmsAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
    /**
     * Letters are picked by layout position, so at most 13 options fit; a fourteenth row would
     * index past the array.
     */
    private String[] abcd = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"};

    @Override
    protected void convert(BaseViewHolder helper, ZjlxDetailBean.DataBean.OptionBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_no,abcd[position]);
        helper.setText(R.id.tv_answer,item.getOption());
        ImageView ivDuiCuo=helper.getView(R.id.iv_dui_cuo);
        int isRight = item.getAnswer();
        ivDuiCuo.setVisibility(isRight==0?View.GONE:View.VISIBLE);
    }
}
