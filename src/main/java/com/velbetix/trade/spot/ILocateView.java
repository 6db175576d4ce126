/*
 * Contract for receiving a view together with an integer index.
 */
package com.velbetix.trade.spot;

import android.view.View;

public interface ILocateView {
    void locateView(View view, int index);
}
