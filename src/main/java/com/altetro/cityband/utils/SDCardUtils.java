package com.altetro.cityband.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes a photo as a smaller JPEG before upload.
 */
public class SDCardUtils {

    /** Writes srcPath as a JPEG of the given quality (0-100) to destPath and returns destPath; srcPath if that fails. */
    public static String compressImage(String srcPath, String destPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return srcPath;
        } finally {
            bitmap.recycle();
        }
        return destPath;
    }
}
