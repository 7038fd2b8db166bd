/*
 * Shrinks an image file before upload. It decodes the image at a power-of-two sample size and
 * writes a JPEG copy to the cache directory, falling back to the source file whenever a step
 * fails.
 */
package com.quanenia.renmai.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quanenia.renmai.common.constant.RuntimeData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片（同步，在 diskIO 线程调用）：长边缩到 1280 像素以内，存为质量 80 的 JPEG。
 * 不是图片或压缩失败时返回原文件。
 */
public class TinyPictureUtil {

    private static final int MAX_SIDE = 1280;

    public static File getFile(File src) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels; a file that cannot be
        // decoded leaves them non-positive.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return src;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For 4000x3000, 4000/2 = 2000 is too
        // big and 4000/4 = 1000 fits, so inSampleSize is 4 and the bitmap is about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            return src;
        }
        // nanoTime gives each output a distinct name, so repeated calls do not overwrite each
        // other.
        File out = new File(RuntimeData.getInstance().getContext().getCacheDir(), "tiny_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)) {
                return src;
            }
            return out;
        } catch (IOException e) {
            LogUtil.e("TinyPictureUtil", "compress failed: " + e);
            return src;
        } finally {
            // Recycled on every path after the write attempt, including the early returns.
            bitmap.recycle();
        }
    }
}
