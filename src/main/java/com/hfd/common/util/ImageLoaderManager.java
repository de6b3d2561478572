package com.hfd.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderManager {

    public static void loadMyImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadMyImage(Context context, int resource, ImageView imageView) {
        Glide.with(context).load(resource).into(imageView);
    }

    public static void loadLocalGif(Context context, int resource, ImageView imageView) {
        Glide.with(context).asGif().load(resource).into(imageView);
    }
}
