/*
 * Checks CacheUtil on the real cache directory: one file of 2048 zero bytes reads as "2.00K", and
 * after clearAllCache the size reads "0K".
 */
package com.quanenia.renmai;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.quanenia.renmai.common.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    @Test
    public void clearAllCacheEmptiesTheCacheDirectory() throws Exception {
        Context context = BaseApplication.getContext();
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "a.bin"))) {
            out.write(new byte[2048]);
        }
        // 2048 / 1024 = 2, shown with two decimals, which assumes the directory held nothing else.
        assertEquals("2.00K", CacheUtil.getTotalCacheSize(context));
        CacheUtil.clearAllCache(context);
        assertEquals("0K", CacheUtil.getTotalCacheSize(context));
    }
}
