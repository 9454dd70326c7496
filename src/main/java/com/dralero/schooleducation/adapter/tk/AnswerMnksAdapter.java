/*
 * Holds one question's options and records the user's picks in each option's isRight field: 0 is
 * unpicked, 1 is picked with a nonzero answer and 2 is picked with answer 0. setSelect toggles an
 * option for multiple choice, and setSelectOnly toggles one while clearing the rest; both redraw.
 * getSelected, getAnswerStr and isTure then read those marks to count the picks, build the answer
 * text and grade the question.
 */
package com.dralero.schooleducation.adapter.tk;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.tk.ZjlxDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerMnksAdapter extends BaseQuickAdapter<ZjlxDetailBean.DataBean.OptionBean, BaseViewHolder> {
    public AnswerMnksAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Counts options with a nonzero mark, whether 1 or 2.
     */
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
     * Toggles one option: an unpicked option gets 1 or 2 from its answer, a picked one goes back
     * to 0, and the other options keep their marks.
     */
    public void setSelect(int position) {
        ZjlxDetailBean.DataBean.OptionBean optionBean = getData().get(position);
        int isRight = optionBean.getIsRight();
        if (isRight == 0) {
            if (optionBean.getAnswer() == 0) {
                optionBean.setIsRight(2);
            } else {
                optionBean.setIsRight(1);
            }
        } else {
            optionBean.setIsRight(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the option text of every picked option, in list order, with commas. It serialises the
     * list to JSON and then strips the quotes and brackets, so picks "A1" and "B2" become
     * ["A1","B2"] and then A1,B2; no picks give an empty string.
     */
    public String getAnswerStr() {
        List<ZjlxDetailBean.DataBean.OptionBean> data = getData();
        List<String> str = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ZjlxDetailBean.DataBean.OptionBean optionBean = data.get(i);
            int isRight = optionBean.getIsRight();
            if (isRight != 0) {
                String opStr = optionBean.getOption();
                str.add(opStr);
            }
        }
        String strAnswer = new Gson().toJson(str);
        return strAnswer.replaceAll("\"", "").replace("[", "").replace("]", "");
    }

    /**
     * Single-choice variant: the tapped option toggles as in setSelect and every other option is
     * reset to 0, so at most one stays picked.
     */
    public void setSelectOnly(int position) {
        List<ZjlxDetailBean.DataBean.OptionBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (position == i) {
                ZjlxDetailBean.DataBean.OptionBean optionBean = data.get(i);
                int isRight = optionBean.getIsRight();
                if (isRight == 0) {
                    if (optionBean.getAnswer() == 0) {
                        optionBean.setIsRight(2);
                    } else {
                        optionBean.setIsRight(1);
                    }
                } else {
                    optionBean.setIsRight(0);
                }
            } else {
                data.get(i).setIsRight(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Fails when there are fewer picks than questionSelected or any pick is marked 2; with
     * questionSelected 2, picks marked 1 and 1 give true, and 1 and 2 give false.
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
        int isRight = item.getIsRight();
        ivDuiCuo.setVisibility(isRight == 0 ? View.GONE : View.VISIBLE);
    }
}
