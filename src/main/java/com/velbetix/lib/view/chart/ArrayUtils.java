/*
 * Adds up a float array; used to turn chart weights into proportions.
 */
package com.velbetix.lib.view.chart;

public class ArrayUtils {
  private ArrayUtils() {}
  public static float sum(float[] chartWeights) {
    float sum = 0;
    for (float chartWeight : chartWeights) {
      sum += chartWeight;
    }
    return sum;
  }
}
