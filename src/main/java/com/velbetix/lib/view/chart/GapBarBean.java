/*
 * Pairs an integer bar width with an integer gap width.
 */
package com.velbetix.lib.view.chart;

public class GapBarBean {
  public GapBarBean(int barWidth, int gapWidth) {
    this.barWidth = barWidth;
    this.gapWidth = gapWidth;
  }

  public int barWidth;
  public int gapWidth;
}
