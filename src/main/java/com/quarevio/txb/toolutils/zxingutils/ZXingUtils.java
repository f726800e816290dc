/*
 * Builds QR code bitmaps with zxing's QRCodeWriter and paints scaled logos centered on bitmaps.
 * Create2DCode02 encodes the content into a module matrix, turns it into black and white pixels
 * and optionally draws a logo over the middle fifth; modifyLogo instead draws a logo over the
 * middle four-fifths of a mutable copy of a background.
 */
package com.quarevio.txb.toolutils.zxingutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成 (zxing), 可在中间放一个 logo
 */
public class ZXingUtils {

    /**
     * 把 logo 缩放后居中画在 background 上 (logo 占底图的 4/5), 返回新图
     */
    public static Bitmap modifyLogo(Bitmap background, Bitmap logo) {
        // With no background the logo itself is returned, not a copy; with no logo, an unchanged
        // copy of the background.
        if (background == null) {
            return logo;
        }
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (logo == null) {
            return result;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        // For a 100x100 background the logo is scaled into 80x80, placed at Rect(10, 10, 90, 90).
        int lw = w * 4 / 5;
        int lh = h * 4 / 5;
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(logo, null, new Rect((w - lw) / 2, (h - lh) / 2, (w + lw) / 2, (h + lh) / 2), null);
        return result;
    }

    /**
     * 生成 width x height 的二维码, centerLogo 不为空时居中画在码上 (占 1/5 宽高); 生成失败返回 null
     */
    public static Bitmap Create2DCode02(String content, int width, int height, Bitmap centerLogo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H keeps the most recovery data, so the code stays readable with its middle covered
        // by a logo; MARGIN 1 leaves a one-module quiet zone.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // The matrix can be larger than the requested size when the code needs more modules, so
        // the pixel sizes come from it.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (centerLogo != null) {
            // For a 200x200 code the logo fills 40x40 at Rect(80, 80, 120, 120).
            int lw = w / 5;
            int lh = h / 5;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(centerLogo, null, new Rect((w - lw) / 2, (h - lh) / 2, (w + lw) / 2, (h + lh) / 2), null);
        }
        return bitmap;
    }
}
