// Replacement for Tiny (com.zxy.tiny), which Maven Central does not serve: compresses a picture file to a JPEG
// in the app's cache (longest side at most 1280 px, quality 76) with BitmapFactory and Bitmap.compress, on a
// background thread, and tells the FileCallback on the main thread.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tiny {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 76;
    private static final Tiny INSTANCE = new Tiny();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Application mApplication;

    /** The options of a file compression; the defaults above apply. */
    public static class FileCompressOptions {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public FileCompressJob source(String path) {
        return new FileCompressJob(path);
    }

    public class FileCompressJob {

        private final String mPath;

        FileCompressJob(String path) {
            mPath = path;
        }

        public FileCompressJob asFile() {
            return this;
        }

        /**
         * The options are ignored here, so the fixed size and quality always apply, unlike Tiny,
         * where settings such as quality and size in the options override the defaults.
         */
        public FileCompressJob withOptions(FileCompressOptions options) {
            return this;
        }

        public void compress(final FileCallback callback) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    String outfile = mPath;
                    boolean success = false;
                    Throwable error = null;
                    try {
                        outfile = compressFile(mPath);
                        success = true;
                    } catch (Throwable t) {
                        error = t;
                    }
                    final String result = outfile == null ? "" : outfile;
                    final boolean isSuccess = success;
                    final Throwable t = error;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(isSuccess, result, t);
                        }
                    });
                }
            });
        }
    }

    private String compressFile(String path) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no such file: " + path);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(mApplication != null ? mApplication.getCacheDir()
                : new File(System.getProperty("java.io.tmpdir")), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = File.createTempFile("tiny-", ".jpg", dir);
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
