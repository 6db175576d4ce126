// Stand-in for the GuideView library (not served by any registry): an overlay over an activity that
// dims everything but the target view and shows the components around it; a vertical swipe on it is
// reported to the OnSlideListener; dismiss() removes it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity, config);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : config.components) {
            View view = c.getView(inflater);
            mask.addComponent(view, c);
        }
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mask != null && mask.getParent() != null) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
    }

    private static final class MaskView extends ViewGroup {
        private final GuideBuilder config;
        private final List<Component> components = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();
        private final Path path = new Path();
        private final int touchSlop;
        private float downY;

        MaskView(Context context, GuideBuilder config) {
            super(context);
            this.config = config;
            setWillNotDraw(false);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            paint.setColor(config.alpha << 24);
        }

        void addComponent(View view, Component component) {
            components.add(component);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        private void updateTarget() {
            View t = config.targetView;
            if (t == null) {
                target.setEmpty();
                return;
            }
            int[] at = new int[2];
            int[] me = new int[2];
            t.getLocationInWindow(at);
            getLocationInWindow(me);
            float left = at[0] - me[0];
            float top = at[1] - me[1];
            target.set(left - config.padding, top - config.padding,
                    left + t.getWidth() + config.padding, top + t.getHeight() + config.padding);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateTarget();
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                Component c = components.get(i);
                int w = v.getMeasuredWidth();
                int h = v.getMeasuredHeight();
                float x;
                float y;
                boolean horizontalSide = c.getAnchor() == Component.ANCHOR_LEFT || c.getAnchor() == Component.ANCHOR_RIGHT;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - w;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        break;
                    default:
                        x = fit(c.getFitPosition(), target.left, target.right, w);
                }
                switch (c.getAnchor()) {
                    case Component.ANCHOR_TOP:
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        y = target.bottom;
                        break;
                    default:
                        y = horizontalSide || c.getAnchor() == Component.ANCHOR_OVER
                                ? fit(c.getFitPosition(), target.top, target.bottom, h) : target.top;
                }
                int left = (int) (x + c.getXOffset() * density);
                int top = (int) (y + c.getYOffset() * density);
                v.layout(left, top, left + w, top + h);
            }
        }

        private static float fit(int fit, float start, float end, int size) {
            if (fit == Component.FIT_END) {
                return end - size;
            }
            if (fit == Component.FIT_CENTER) {
                return (start + end - size) / 2;
            }
            return start;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            updateTarget();
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!target.isEmpty()) {
                if (config.graphStyle == 1) {
                    path.addCircle(target.centerX(), target.centerY(),
                            Math.max(target.width(), target.height()) / 2, Path.Direction.CW);
                } else {
                    path.addRoundRect(target, config.corner, config.corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        /**
         * Every touch is consumed and a tap by itself does nothing, so only dismiss() removes the
         * overlay; GuideView, with its default auto-dismiss, also removes the overlay on a tap.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_UP && config.slideListener != null) {
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    config.slideListener.onSlideListener(dy < 0 ? GuideBuilder.SlideState.UP : GuideBuilder.SlideState.DOWN);
                }
            }
            return true;
        }
    }
}
