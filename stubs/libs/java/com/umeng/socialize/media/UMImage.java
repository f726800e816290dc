/*
 * Stand-in for UMeng share (com.umeng.socialize.media.UMImage): an image to share (a resource or a Bitmap).
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int mResId;
    private Bitmap mBitmap;
    private UMImage mThumb;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public enum CompressStyle {
        SCALE,
        QUALITY
    }
}
