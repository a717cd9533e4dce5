package com.draderix.pdfedit.utils;

import java.io.File;

/**
 * 文件或文件夹大小。
 */
public class FileSizeUtil {

    /** 以 B 为单位 */
    public static final int SIZETYPE_B = 1;
    /** 以 KB 为单位 */
    public static final int SIZETYPE_KB = 2;
    /** 以 MB 为单位 */
    public static final int SIZETYPE_MB = 3;
    /** 以 GB 为单位 */
    public static final int SIZETYPE_GB = 4;

    private FileSizeUtil() {
    }

    /**
     * The size of the file, or of everything inside the folder, in the given unit (SIZETYPE_*),
     * rounded to two decimals; 0 when the path does not exist.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long blockSize = 0;
        if (filePath != null) {
            File file = new File(filePath);
            blockSize = file.isDirectory() ? getFileSizes(file) : file.length();
        }
        return formatFileSize(blockSize, sizeType);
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

    private static double formatFileSize(long fileS, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = fileS / 1024d;
                break;
            case SIZETYPE_MB:
                value = fileS / 1048576d;
                break;
            case SIZETYPE_GB:
                value = fileS / 1073741824d;
                break;
            case SIZETYPE_B:
            default:
                value = fileS;
                break;
        }
        return Math.round(value * 100) / 100d;
    }
}
