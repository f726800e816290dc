/*
 * Draws a mark bitmap over a background onto a new bitmap and returns it, leaving both inputs
 * unchanged.
 */
package com.quarevio.txb.toolutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 图片合成
 */
public class CompressImage {

    /**
     * 把水印图 mark 画在背景图 background 的 (left, top) 处, 返回合成后的新图; 任一图为空时返回 null
     */
    public static Bitmap createWaterMaskImage(Bitmap background, Bitmap mark, int left, int top) {
        if (background == null || mark == null) {
            return null;
        }
        // The result always takes the background's size, so parts of the mark past its edges or at
        // negative offsets are clipped; ARGB_8888 keeps the mark's transparency.
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(mark, left, top, null);
        return result;
    }
}
