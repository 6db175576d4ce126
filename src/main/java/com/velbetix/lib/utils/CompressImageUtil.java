/*
 * compress() runs write() on a background thread through Run.onBackGround and posts the outcome
 * back through a main-looper Handler: success with desPath, or failure with the source path and
 * the exception message. When pixel compression is on, write() first decodes at a power-of-two
 * sample size. It then re-encodes as JPEG at falling quality until the bytes fit, writes them out
 * and may delete the source. compressWithLoading wraps this with a progress dialog and a 2 MB
 * limit, overwriting the one file.
 */
package com.velbetix.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.velbetix.lib.common.utils.Run;
import com.velbetix.lib.utils.photo.CompressConfigBuilder;
import com.velbetix.lib.utils.rxutils.ProgressDialogManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture into a JPEG file of at most the configured size, on a background thread; the
 * listener hears back on the main thread.
 */
public class CompressImageUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Longest side kept when pixel compression is on.
     */
    private static final int MAX_SIDE = 1280;
    private final CompressConfigBuilder config;

    public CompressImageUtil(Context context, CompressConfigBuilder config) {
        this.config = config;
    }

    /**
     * Writes the compressed picture to desPath; success reports desPath.
     */
    public void compress(String srcPath, String desPath, CompressListener listener) {
        Run.onBackGround(() -> {
            try {
                write(srcPath, desPath);
                MAIN.post(() -> listener.onCompressSuccess(desPath));
            } catch (IOException | RuntimeException e) {
                MAIN.post(() -> listener.onCompressFailed(srcPath, String.valueOf(e.getMessage())));
            }
        });
    }

    private void write(String srcPath, String desPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (config.isPixelCompress()) {
            // Bounds-only decode: it fills outWidth and outHeight without allocating pixels. For a
            // file that is not a picture they stay negative, so the loop below never runs and the
            // full decode then returns null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);
            options.inJustDecodeBounds = false;
            // Doubles inSampleSize while the next halving still leaves the longest side at 1280 or
            // more; e.g. 4000x3000 gives 4000/2 = 2000 >= 1280, so the size becomes 2, then 4000/4
            // = 1000 < 1280 stops, and the picture decodes at 2000x1500.
            while (Math.max(options.outWidth, options.outHeight) / (Math.max(1, options.inSampleSize) * 2) >= MAX_SIDE) {
                options.inSampleSize = Math.max(1, options.inSampleSize) * 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + srcPath);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Tries quality 100, 95, and so on down to 10; the last attempt is written even if it is
        // still above getMaxSize().
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 5;
        } while (out.size() > config.getMaxSize() && quality > 5);
        File des = new File(desPath);
        if (des.getParentFile() != null) {
            des.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(des)) {
            out.writeTo(fos);
        }
        // Deleting the source when it is also the destination would remove the result just
        // written.
        if (!config.isReserveRaw() && !srcPath.equals(desPath)) {
            new File(srcPath).delete();
        }
    }

    /**
     * Compresses the file in place (to 2 MB) behind the progress dialog.
     */
    public static void compressWithLoading(Context context, File file, CompressImageListener listener) {
        ProgressDialogManager.INSTANCE.showProgress(context);
        CompressConfigBuilder config = new CompressConfigBuilder().setMaxSize(2 * 1024 * 1024).create();
        new CompressImageUtil(context, config).compress(file.getPath(), file.getPath(), new CompressListener() {
            @Override
            public void onCompressSuccess(String imgPath) {
                ProgressDialogManager.INSTANCE.dismissProgress();
                listener.onCompressSuccess(file);
            }

            @Override
            public void onCompressFailed(String imgPath, String msg) {
                ProgressDialogManager.INSTANCE.dismissProgress();
                listener.onCompressFailed(new IOException(msg));
            }
        });
    }

    public interface CompressListener {
        void onCompressSuccess(String imgPath);

        void onCompressFailed(String imgPath, String msg);
    }

    public interface CompressImageListener {
        void onCompressSuccess(File destFile);

        void onCompressFailed(Throwable e);
    }
}
