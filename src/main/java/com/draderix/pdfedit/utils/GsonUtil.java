package com.draderix.pdfedit.utils;

import com.google.gson.Gson;

/**
 * JSON 解析。
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /**
     * Parses json into a clazz; null for empty input, a JsonSyntaxException for text that is not
     * JSON of that shape.
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
