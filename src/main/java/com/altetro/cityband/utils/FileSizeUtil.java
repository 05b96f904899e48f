package com.altetro.cityband.utils;

import java.io.File;

/**
 * Size of a file, or of a folder with all it holds.
 */
public class FileSizeUtil {
    /** sizeType 1 B, 2 KB, 3 MB, 4 GB. */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long bytes = getSize(new File(filePath));
        return bytes / Math.pow(1024, sizeType - 1);
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
