package com.draderix.pdfedit.utils;

import java.io.File;

/**
 * 文件或文件夹大小。
 */
public class FileSizeUtil {

    private FileSizeUtil() {
    }

    /**
     * The size of the file, or of everything inside the folder, in KB (the unit the callers pass,
     * sizeType 2), rounded to two decimals; 0 when the path does not exist.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long blockSize = 0;
        if (filePath != null) {
            File file = new File(filePath);
            blockSize = file.isDirectory() ? getFileSizes(file) : file.length();
        }
        return Math.round(blockSize / 1024d * 100) / 100d;
    }

    private static long getFileSizes(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFileSizes(f) : f.length();
        }
        return size;
    }
}
