package com.velvaren.androidpandanft.utils;

public class StringUtils {

    /**
     * 判断String是否为空值
     *
     * @param str 要判断的内容
     * @return true为空
     */
    public static boolean isBlank(String str) {
        // A whitespace-only string such as " " is not counted as blank.
        return str == null || str.isEmpty();
    }
}
