/*
 * Writes a bitmap as a JPEG into a named folder under the shared Pictures directory, then
 * broadcasts a media scan for the file so gallery apps pick it up; returns false if the folder
 * cannot be made or writing throws.
 */
package com.quarevio.txb.toolutils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片保存到相册目录 (Pictures/<dirName>) 并通知系统图库
 */
public class SaveBitmap {

    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String dirName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        // mkdirs runs only when the folder is missing; a false result aborts before any file is
        // created.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The file is named by the current time in milliseconds, so saves in different
        // milliseconds get separate files.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after the stream was written without an IOException.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
