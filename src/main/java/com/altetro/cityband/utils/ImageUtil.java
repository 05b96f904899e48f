package com.altetro.cityband.utils;

/**
 * Image file names.
 */
public class ImageUtil {

    /** The extension with its dot (a.b.png gives ".png"), or "" when there is none. */
    public static String getFileType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot) : "";
    }
}
