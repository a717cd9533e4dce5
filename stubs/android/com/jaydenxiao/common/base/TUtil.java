// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// Creates the presenter and the model named by a screen's type arguments.
package com.jaydenxiao.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class TUtil {
    private TUtil() {
    }

    /**
     * Returns a new instance of the i-th type argument that {@code o}'s class gives to
     * {@code base}, or null when the class uses {@code base} without type arguments.
     */
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, Class<?> base, int i) {
        for (Class<?> c = o.getClass(); c != base; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                try {
                    return (T) ((Class<?>) ((ParameterizedType) t).getActualTypeArguments()[i]).newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
