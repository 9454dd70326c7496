/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): a dialog at
 * the bottom of the screen with 取消 / 确定 and three linked lists as wheels; picking in the first
 * list refills the second and third, picking in the second refills the third. 确定 hands the three
 * selected indexes to the listener. Items show IPickerViewData.getPickerViewText() or toString().
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final int textSize;
    private final ListView[] wheels = new ListView[3];
    private final int[] selected = new int[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2 = Collections.emptyList();
    private List<List<List<T>>> options3 = Collections.emptyList();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int dividerColor, int cancelColor,
                             int submitColor, int textSize, boolean outSideCancelable) {
        this.textSize = textSize;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", cancelColor, pad);
        TextView submit = button(context, "确定", submitColor, pad);
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            // Each wheel is a plain list whose selection changes only on a tap, whereas the
            // library's WheelView wheels select by scrolling an item to the centre.
            ListView wheel = new ListView(context);
            wheel.setDivider(new ColorDrawable(dividerColor));
            wheel.setDividerHeight(1);
            wheel.setOnItemClickListener((parent, view, position, id) -> select(level, position));
            row.addView(wheel, new LinearLayout.LayoutParams(0, pad * 20, 1));
            wheels[i] = wheel;
        }
        root.addView(row);

        // The picker lives in its own Dialog here; by default the library lays its picker over the
        // activity's decor view and uses a dialog only when set to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        });
    }

    private static TextView button(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The first wheel's starting index; it may be given before setPicker. */
    public void setSelectOptions(int option1) {
        selected[0] = option1;
        selected[1] = 0;
        selected[2] = 0;
        refresh(-1);
    }

    /**
     * A null second or third list leaves an empty wheel on screen here, whereas the library hides
     * that wheel.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh(-1);
    }

    public void show() {
        dialog.show();
    }

    private void select(int level, int position) {
        selected[level] = position;
        for (int i = level + 1; i < 3; i++) {
            selected[i] = 0;
        }
        refresh(level);
    }

    /** Refills the wheels below the given level (-1: all), keeping each selection within its list. */
    private void refresh(int from) {
        for (int i = 0; i < 3; i++) {
            List<?> items = items(i);
            if (!items.isEmpty()) {
                selected[i] = Math.max(0, Math.min(selected[i], items.size() - 1));
            }
            if (i > from) {
                wheels[i].setAdapter(new WheelAdapter(items, i));
                wheels[i].setSelection(selected[i]);
            } else {
                ((BaseAdapter) wheels[i].getAdapter()).notifyDataSetChanged();
            }
        }
    }

    private List<?> items(int level) {
        if (level == 0) {
            return options1;
        }
        List<?> second = at(options2, selected[0]);
        return level == 1 ? second : at(at(options3, selected[0]), selected[1]);
    }

    private static List<?> at(List<?> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null
                ? (List<?>) lists.get(index) : Collections.emptyList();
    }

    private class WheelAdapter extends BaseAdapter {
        private final List<?> items;
        private final int level;

        WheelAdapter(List<?> items, int level) {
            this.items = items;
            this.level = level;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** The selected item is black, the others grey. */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            Object item = items.get(position);
            view.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 16, 0, 16);
            view.setTextColor(position == selected[level] ? Color.BLACK : Color.GRAY);
            return view;
        }
    }
}
