/*
 * setData copies the caller's list into data and installs a fresh CategoryAdapter, which builds
 * each page in code from that list when ViewPager asks for it. onMeasure then measures those built
 * pages to size the pager. Each cell's click handler reads the listener field at tap time, so
 * setListener may be called before or after setData.
 */
package com.dralero.schooleducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.home.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's category grid: pages of 8 categories (4 columns, 2 rows), each an icon above
 * its title. A tap reports the position on the page, the item and its index in the full list.
 * Its height follows the tallest page, so it can sit in a wrap_content layout.
 */
public class CategoryViewPager extends ViewPager {
    private static final int COLUMNS = 4;
    /**
     * With COLUMNS at 4 this makes two rows per page; the row logic in instantiateItem relies on
     * PAGE_SIZE being a whole number of rows.
     */
    private static final int PAGE_SIZE = 8;

    public interface OnCategoryClickListener {
        void onCategoryClick(int position, BannerBean item, int index);
    }

    /**
     * The view's own copy, so later changes to the caller's list do not reach the pages until
     * setData is called again.
     */
    private final List<BannerBean> data = new ArrayList<>();
    private OnCategoryClickListener listener;

    public CategoryViewPager(Context context) {
        this(context, null);
    }

    public CategoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<BannerBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // A new adapter each time makes ViewPager drop and rebuild every page; a null or empty
        // list gives zero pages.
        setAdapter(new CategoryAdapter());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the first pass lets ViewPager add its pages; the second uses the tallest page's height
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A height fixed by the parent is kept as measured; only wrap_content or unspecified
        // heights are recomputed.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int height = getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page gets the pager's inner width exactly and an unspecified height, so it
                // reports its natural height.
                child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // For example, with 10px padding top and bottom and pages of 300px and 150px, the
                // height becomes 320.
                height = Math.max(height, getPaddingTop() + getPaddingBottom() + child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private class CategoryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Rounds up: 9 items give (9 + 7) / 8 = 2 pages, 8 give 1 and 0 give 0.
            return (data.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            Context context = container.getContext();
            LinearLayout pageView = new LinearLayout(context);
            pageView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout row = null;
            for (int i = 0; i < PAGE_SIZE; i++) {
                if (i % COLUMNS == 0) {
                    int first = page * PAGE_SIZE + i;
                    // A row is made only when its first item exists. With 13 items, page 1 holds
                    // indices 8 to 12: rows start at 8 and 12, cells 13 to 15 are added invisible,
                    // and no third row is made.
                    if (first >= data.size()) {
                        break;
                    }
                    row = new LinearLayout(context);
                    pageView.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                int index = page * PAGE_SIZE + i;
                // row is never null here: ViewPager only asks for pages below getCount, so index
                // page * 8 exists and the first pass (i = 0) always creates a row.
                View cell = LayoutInflater.from(context).inflate(R.layout.widget_category_item, row, false);
                row.addView(cell);
                if (index >= data.size()) {
                    // keeps the last row's cells as wide as the others
                    cell.setVisibility(INVISIBLE);
                    continue;
                }
                BannerBean item = data.get(index);
                ((TextView) cell.findViewById(R.id.widget_cate_title)).setText(item.getTitle());
                Glide.with(context).load(item.getIcon()).into((ImageView) cell.findViewById(R.id.widget_cate_icon));
                // position counts within the page (0 to 7), while index counts in the whole list;
                // both are copied into locals so the lambda captures them.
                int position = i;
                cell.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCategoryClick(position, item, index);
                    }
                });
            }
            container.addView(pageView);
            // The page view itself is the key object, which is what isViewFromObject compares and
            // destroyItem removes.
            return pageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
