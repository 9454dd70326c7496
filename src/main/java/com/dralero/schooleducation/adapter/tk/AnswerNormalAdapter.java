/*
 * Shows one question's options with a letter by position and a mark icon driven by each option's
 * isRight pick mark. getSelected counts nonzero marks, and isTure fails on too few picks or any
 * mark of 2. While setShowAnswer(true) is in force, convert also reveals the icon on options whose
 * answer is 1, so the key appears alongside the user's picks.
 */
package com.dralero.schooleducation.adapter.tk;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.tk.ZjlxDetailBean;

import java.util.List;

public class AnswerNormalAdapter extends BaseQuickAdapter<ZjlxDetailBean.DataBean.OptionBean, BaseViewHolder> {
    public AnswerNormalAdapter(int layoutResId) {
        super(layoutResId);
    }

    private boolean isShowAnswer = false;

    /**
     * Only stores the flag, which applies when rows are next bound, so callers need a notify call
     * for it to take effect.
     */
    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    public int getSelected() {
        List<ZjlxDetailBean.DataBean.OptionBean> data = getData();
        int yixuan = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsRight() != 0) {
                yixuan++;
            }
        }
        return yixuan;
    }

    /**
     * Returns false when fewer than questionSelected options are picked or any pick carries mark
     * 2, and true otherwise.
     */
    public boolean isTure(int questionSelected) {
        int selected = getSelected();
        if (questionSelected > selected) {
            return false;
        }
        List<ZjlxDetailBean.DataBean.OptionBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            ZjlxDetailBean.DataBean.OptionBean optionBean = data.get(i);
            int isRight = optionBean.getIsRight();
            if (isRight == 2) {
                return false;
            }
        }
        return true;
    }

    private String[] abcd = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"};

    @Override
    protected void convert(BaseViewHolder helper, ZjlxDetailBean.DataBean.OptionBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_no, abcd[position]);
        helper.setText(R.id.tv_answer, item.getOption());
        ImageView ivDuiCuo = helper.getView(R.id.iv_dui_cuo);
        KLog.e(position + "----------" + item.getIsRight());
        KLog.e(position + "----------" + isShowAnswer);
        if (isShowAnswer) {
            ivDuiCuo.setVisibility(item.getIsRight() == 0 ? View.GONE : View.VISIBLE);
            // Options with answer 1 show the icon even when unpicked, which marks the correct
            // choices.
            if (item.getAnswer() == 1) {
                ivDuiCuo.setVisibility(View.VISIBLE);
            }
        } else {
            ivDuiCuo.setVisibility(item.getIsRight() == 0 ? View.GONE : View.VISIBLE);
        }
        // The selected state flags picks marked 2, so the icon's state drawable can draw them
        // differently from correct picks and revealed answers.
        ivDuiCuo.setSelected(item.getIsRight() == 2);
    }
}
