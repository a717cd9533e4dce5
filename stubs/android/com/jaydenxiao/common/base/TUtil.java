// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// Creates the presenter and the model named by a screen's type arguments.
package com.jaydenxiao.common.base;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class TUtil {
    private TUtil() {
    }

    /**
     * Returns a new instance of the i-th type argument that {@code o}'s class gives to
     * {@code base}, or null when that argument is missing or no concrete class.
     */
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, Class<?> base, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[i];
                if (!(arg instanceof Class)) {
                    return null;
                }
                Class<?> argClass = (Class<?>) arg;
                if (argClass.isInterface() || Modifier.isAbstract(argClass.getModifiers())) {
                    return null;
                }
                try {
                    return (T) argClass.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    return null;
                }
            }
            if (t instanceof Class && c.getSuperclass() == base) {
                return null; // raw use of the base class: no type arguments
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
