/*
 * Null-safe checks on raw Maps: a null map counts as empty, and a key counts as empty when the map
 * is empty, the key is absent, or it maps to null.
 */
package com.velbetix.lib.common.utils;

import java.util.Map;

public class MapUtils {

    public static boolean isEmpty(Map dataMap) {
        if (dataMap == null || dataMap.isEmpty()){
            return true;
        }
        return false;
    }


    public static boolean isEmptyVal(Map dataMap,String key) {
        if (isEmpty(dataMap) ){
            return true;
        }
        return dataMap.get(key) == null;
    }

    public static boolean isNotEmpty(Map dataMap) {
        return !isEmpty(dataMap);
    }

    public static boolean isNotEmptyVal(Map dataMap,String key) {
        return !isEmptyVal(dataMap,key);
    }


}
