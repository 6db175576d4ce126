package com.velbetix.lib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a bean's fields by reflection, to fill "{field}" placeholders in message templates.
 */
public final class BeanRefUtil {
    private static final Pattern VARIABLE = Pattern.compile("\\{[^{}]*\\}");

    private BeanRefUtil() {
    }

    /**
     * Every non-static field of the bean and its superclasses that holds a value, as text. A
     * subclass field wins over a superclass field of the same name.
     */
    public static Map<String, String> getFieldValueMap(Object bean) {
        Map<String, String> map = new HashMap<>();
        for (Class<?> cls = bean == null ? null : bean.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException | RuntimeException ignored) {
                    // fields the platform keeps closed are skipped
                }
            }
        }
        return map;
    }

    /**
     * The "{name}" placeholders of the text, braces included, in order.
     */
    public static List<String> findVariables(String text) {
        List<String> variables = new ArrayList<>();
        Matcher matcher = VARIABLE.matcher(text);
        while (matcher.find()) {
            variables.add(matcher.group());
        }
        return variables;
    }
}
