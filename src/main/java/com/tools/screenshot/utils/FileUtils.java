package com.tools.screenshot.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * @return a file in the source's folder named {@code newBaseName} plus the source's extension
     * (from its last dot)
     */
    public static File getNewFile(File source, String newBaseName) {
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot);
        return new File(source.getParentFile(), newBaseName + extension);
    }
}
