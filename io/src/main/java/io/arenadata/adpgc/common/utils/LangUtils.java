package io.arenadata.adpgc.common.utils;

import java.util.function.Function;

public class LangUtils {
    
    private LangUtils() {
    }

    /**
     * Elvis operator
     * @param object object to check if not null
     * @param function function to execute if not null
     */
    public static <T, R> R elvis(T object, Function<T, R> function) {
        // Returns null both for a null object and when function itself returns null.
        return elvis(object, function, null);
    }

    /**
     * Elvis operator
     * @param object object to check if not null
     * @param function function to execute if not null
     * @param defaultValue value to return if object is null
     */
    public static <T, R> R elvis(T object, Function<T, R> function, R defaultValue) {
        // function runs only for a non-null object, so it never receives null.
        if (object == null) {
            return defaultValue;
        } else {
            return function.apply(object);
        }
    }
}
