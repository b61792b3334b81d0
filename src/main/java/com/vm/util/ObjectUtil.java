/*
 * Treats null, an empty string and any value whose text is only whitespace as empty.
 */
package com.vm.util;

public final class ObjectUtil {
    public static boolean isEmpty(Object object) {
        return object == null || object.toString().trim().length() == 0;
    }
}
