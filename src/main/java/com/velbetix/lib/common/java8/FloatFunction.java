package com.velbetix.lib.common.java8;

/**
 * Maps a float to a float without boxing (chart values to canvas coordinates and back).
 */
public interface FloatFunction {
    float apply(float value);
}
