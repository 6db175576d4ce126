// Stand-in for the GuideView library (not served by any registry): collects the target view, the
// mask settings and the components of a guide overlay, and makes the Guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public enum SlideState {
        UP, DOWN
    }

    public interface OnSlideListener {
        void onSlideListener(SlideState state);
    }

    View targetView;
    int alpha = 0x96;
    int corner;
    int padding;
    int graphStyle;
    OnSlideListener slideListener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** Opacity (0-255) of the mask. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Corner radius (px) of the highlighted rectangle. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** Space (px) between the target and the edge of the highlight. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /** 0 a (rounded) rectangle, 1 a circle. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        graphStyle = style;
        return this;
    }

    public GuideBuilder setOnSlideListener(OnSlideListener listener) {
        slideListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
