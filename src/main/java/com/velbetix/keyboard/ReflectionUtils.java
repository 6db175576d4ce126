package com.velbetix.keyboard;

import java.lang.reflect.Field;

/**
 * Reads fields that a superclass keeps private.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Value of the field declared by the object's class or one of its superclasses; null when no
     * such field exists or it cannot be read.
     */
    public static Object getFieldValue(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
