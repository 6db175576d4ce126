/*
 * Returns the remote feature list as a new ArrayList, so changes to the result leave the input
 * untouched.
 */
package com.velbetix.lib.utils;

import com.velbetix.lib.data.MainFeature;

import java.util.ArrayList;
import java.util.List;

public class HomeEntranceUtils {

    private HomeEntranceUtils() {

    }

    public static List<MainFeature> intersectLocal(List<MainFeature> remoteFeatures) {
        return new ArrayList<>(remoteFeatures);
    }

}
