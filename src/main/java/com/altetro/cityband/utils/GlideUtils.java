package com.altetro.cityband.utils;

import android.content.Context;
import android.widget.ImageView;

import com.altetro.cityband.R;
import com.bumptech.glide.Glide;

/**
 * Glide loading of network images, with the app's loading and error pictures.
 */
public class GlideUtils {

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.mipmap.icon_image_load).error(R.mipmap.icon_image_error)
                .into(imageView);
    }

    public static void showImageCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop()
                .placeholder(R.mipmap.icon_image_load).error(R.mipmap.icon_image_error)
                .into(imageView);
    }

    /** No cross-fade ("no jump"); a thumbnail of sizeMultiplier (e.g. 0.1f) shows first. */
    public static void showImageNoJupme(Context context, String url, ImageView imageView, float sizeMultiplier) {
        Glide.with(context).load(url).thumbnail(sizeMultiplier).dontAnimate()
                .placeholder(R.mipmap.icon_image_load).error(R.mipmap.icon_image_error)
                .into(imageView);
    }
}
