/*
 * Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout): shows the
 * given image URLs as a grid of square ImageViews, three to a row, loaded with Glide; it is gone
 * when there are none.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGANinePhotoLayout extends LinearLayout {
    private static final int COLUMNS = 3;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Cells take no clicks here, unlike the library, which reports a tapped cell to its Delegate;
     * images are loaded straight with Glide.
     */
    public void setData(ArrayList<String> photos) {
        removeAllViews();
        setVisibility(photos == null || photos.isEmpty() ? GONE : VISIBLE);
        if (photos == null) {
            return;
        }
        int margin = (int) (2 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < photos.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ImageView image = new ImageView(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(margin, margin, margin, margin);
            row.addView(image, params);
            Glide.with(getContext()).load(photos.get(i)).into(image);
        }
    }
}
