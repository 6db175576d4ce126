/*
 * Binds a KLineView, a Canvas and two floats so KLineView.drawLastPriceLine can be passed as a
 * BiConsumer of an Integer index and a Float value.
 */
package com.velbetix.kline;

import android.graphics.Canvas;

import com.velbetix.lib.common.java8.BiConsumer;

public final class ViewCanvasRectIndexFloatConsumer implements BiConsumer {
   public final KLineView view;
   public final Canvas canvas;
   public final float x;
   public final float y;

   public ViewCanvasRectIndexFloatConsumer(KLineView view, Canvas canvas, float x, float y) {
      this.view = view;
      this.canvas = canvas;
      this.x = x;
      this.y = y;
   }

   @Override
   public final void accept(Object index, Object value) {
      // The fixed x and y are passed before the per-call index and value. Each call reuses the x
      // and y from construction.
      KLineView.drawLastPriceLine(this.view, this.canvas, this.x, this.y, (Integer)index, (Float)value);
   }

   @Override
   public BiConsumer andThen(BiConsumer consumer) {
      return BiConsumer.super.andThen(consumer);
   }
}
