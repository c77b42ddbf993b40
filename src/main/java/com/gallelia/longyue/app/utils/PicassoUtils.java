package com.gallelia.longyue.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtils {
    /** Loads a head (avatar) image from url into the view. */
    public static void loadHearImg(ImageView view, Context context, String url) {
        Picasso.with(context).load(url).into(view);
    }
}
