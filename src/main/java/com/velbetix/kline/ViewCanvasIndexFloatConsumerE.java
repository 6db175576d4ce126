/*
 * Binds a KLineView and one Canvas so KLineView.drawKLineItem can be passed as a BiConsumer of an
 * Integer index and a Float value. Every call draws onto the canvas given at construction.
 */
package com.velbetix.kline;

import android.graphics.Canvas;

import com.velbetix.lib.common.java8.BiConsumer;

public final class ViewCanvasIndexFloatConsumerE implements BiConsumer {
   public final KLineView view;
   public final Canvas canvas;

   public ViewCanvasIndexFloatConsumerE(KLineView view, Canvas canvas) {
      this.view = view;
      this.canvas = canvas;
   }

   @Override
   public final void accept(Object index, Object value) {
      // Both casts throw ClassCastException if the arguments have other types.
      KLineView.drawKLineItem(this.view, this.canvas, (Integer)index, (Float)value);
   }

   @Override
   public BiConsumer andThen(BiConsumer consumer) {
      return BiConsumer.super.andThen(consumer);
   }
}
