/*
 * Two overloads, for a string path and for a Uri, hand the source to Glide with a center-crop
 * transform, so the image fills the ImageView and any excess is cut off; loading is asynchronous.
 */
package com.quarevio.txb.toolutils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用 Glide 把图片 (网络地址、本地路径或 Uri) 加载到 ImageView
 */
public class GlideUtil {

    public static void loadPhoto(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public static void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
