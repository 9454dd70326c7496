/*
 * Image loader for the home and shop banners: each item is a BannerBean, whose banner field is
 * the picture's URL.
 */
package com.dralero.schooleducation.util.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dralero.schooleducation.bean.home.BannerBean;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(((BannerBean) path).getBanner()).into(imageView);
    }
}
