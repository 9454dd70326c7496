/*
 * Stand-in for Banner 1.4.x (its image loader): makes the ImageView of one page and loads the
 * given image item (whatever setImages received) into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
