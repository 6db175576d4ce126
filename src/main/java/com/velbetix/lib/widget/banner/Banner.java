/*
 * Callers chain the setters, which only store settings, and then call start(). start() builds one
 * view per pager page from the images, rebuilds the dot row and installs an adapter over those
 * prebuilt views. With n > 1 images the pager holds n + 2 pages: a copy of the last image first
 * and a copy of the first image last. toRealPosition maps any pager position back to an image
 * index for the dots and click callbacks. A self-reposting runnable advances the pager one page at
 * a time; attaching to a window restarts it and detaching stops it. When a scroll stops on a copy
 * page, the page-change listener jumps without animation to the matching real page.
 */
package com.velbetix.lib.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velbetix.lib.databinding.BannerBinding;
import com.velbetix.lib.widget.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel. Images are shown through the image loader; with more than one image the pages
 * loop and, with auto play on, turn every delayTime milliseconds. Style 1 shows a row of dots;
 * indicator gravity 5, 6 and 7 place it left, centre and right.
 */
public class Banner extends FrameLayout {

    /**
     * Only this style value produces the dot row in buildIndicator; any other style hides it.
     */
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * LEFT and RIGHT map to start and end gravity in buildIndicator; every other value, CENTER
     * included, centres the dots.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private final BannerBinding binding;
    /**
     * Copied from the list given to setImages, so later changes to the caller's list do not reach
     * the banner.
     */
    private final List<Object> images = new ArrayList<>();
    /**
     * Rebuilt by each start(); its size is the adapter's page count: 0 with no images, 1 with one
     * image, count + 2 otherwise.
     */
    private final List<View> pages = new ArrayList<>();
    /**
     * One entry per image, filled only when the dot row is shown; selectDot does nothing while it
     * is empty.
     */
    private final List<ImageView> dots = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int bannerStyle;
    private int indicatorGravity = CENTER;
    /**
     * Milliseconds between automatic page turns, and also the wait before the first turn.
     */
    private int delayTime = 2000;
    private boolean autoPlay = true;
    /**
     * Always equal to images.size(); only setImages changes it.
     */
    private int count;

    /**
     * Reposts itself after each turn, which keeps the chain running until removeCallbacks is
     * called or the check below fails.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && autoPlay) {
                ViewPager pager = binding.bannerViewPager;
                // Moves one page forward with animation. Reaching the trailing copy page is
                // handled by the scroll-state listener, which jumps back to page 1.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view; the pager and indicator views below are
        // reached through this binding.
        binding = BannerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Dots follow the real image index. External listeners get the raw pager position,
                // which also counts the copy pages.
                selectDot(toRealPosition(position));
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Runs when the pager becomes idle or the user starts dragging, not while it
                // settles. For example, with 3 images the pages are 0..4: landing on 0 jumps to 3
                // and landing on 4 jumps to 1.
                if (count > 1 && state != ViewPager.SCROLL_STATE_SETTLING) {
                    // The first and last pages are copies; jump back onto the real ones.
                    int current = binding.bannerViewPager.getCurrentItem();
                    if (current == 0) {
                        binding.bannerViewPager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        binding.bannerViewPager.setCurrentItem(1, false);
                    }
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Only stores the images; nothing is shown until start() is called. A null list counts as
     * empty.
     */
    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        count = images.size();
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * The transformer class is created by reflection, so it needs an accessible no-argument
     * constructor; otherwise an IllegalArgumentException is thrown. Passing true to
     * setPageTransformer draws pages in reverse order.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            binding.bannerViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + transformer, e);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives raw pager positions, including the copy pages; convert them with toRealPosition to
     * get image indices.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Builds the pages and the indicator from the images set so far and starts auto play.
     */
    public Banner start() {
        // Order matters: pages must exist before the adapter reads them, and the dots must exist
        // before selectDot colours them. Stopping first keeps an earlier auto-play chain from
        // running alongside the new one.
        stopAutoPlay();
        buildPages();
        buildIndicator();
        binding.bannerViewPager.setAdapter(new BannerPagerAdapter());
        // With 0 or 1 image swiping is turned off.
        binding.bannerViewPager.setScrollable(count > 1);
        // Page 1 is the first real image when copy pages are present; a single image sits on page
        // 0.
        binding.bannerViewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        selectDot(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Clearing any pending turn first means repeated calls never run two chains at double
        // speed.
        removeCallbacks(turnPage);
        if (autoPlay && count > 1) {
            postDelayed(turnPage, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(turnPage);
    }

    /**
     * Maps a pager position, which counts the copy pages at both ends, to an index into the
     * images.
     */
    public int toRealPosition(int position) {
        if (count <= 1) {
            return 0;
        }
        // Shifts past the leading copy and wraps negatives. With count 3: position 0 gives (-1 % 3
        // + 3) % 3 = 2, position 4 gives 0, and position 1 gives 0.
        return ((position - 1) % count + count) % count;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto play after the view is re-attached; startAutoPlay itself checks autoPlay
        // and count.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so the runnable never turns pages of a detached view.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void buildPages() {
        pages.clear();
        // With no images the page list stays empty and the adapter reports zero pages.
        if (count == 0) {
            return;
        }
        // With count 3 this builds 5 pages whose real positions are 2, 0, 1, 2, 0.
        int total = count > 1 ? count + 2 : 1;
        for (int i = 0; i < total; i++) {
            int realPosition = toRealPosition(i);
            // Without a loader, plain ImageViews are created and no image is displayed in them.
            View page = imageLoader == null ? new ImageView(getContext()) : imageLoader.createImageView(getContext());
            if (page instanceof ImageView) {
                ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(realPosition), page);
            }
            // Each page captures its own real index, so a tap on a copy page reports the same
            // index as the page it copies.
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(realPosition);
                }
            });
            pages.add(page);
        }
    }

    private void buildIndicator() {
        LinearLayout indicator = binding.circleIndicator;
        indicator.removeAllViews();
        dots.clear();
        // All other indicator and title views of the layout are hidden each time; only the dot row
        // may be shown.
        binding.titleView.setVisibility(GONE);
        binding.bannerTitle.setVisibility(GONE);
        binding.numIndicator.setVisibility(GONE);
        binding.numIndicatorInside.setVisibility(GONE);
        binding.indicatorInside.setVisibility(GONE);
        boolean show = bannerStyle == CIRCLE_INDICATOR && count > 1;
        indicator.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            return;
        }
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            indicator.setLayoutParams(params);
        }
        indicator.setGravity(indicatorGravity == LEFT ? Gravity.START | Gravity.CENTER_VERTICAL
                : indicatorGravity == RIGHT ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        // 6 dp converted to pixels and rounded. The same value sets the dot size, and half of it
        // sets each side margin, so neighbouring dots are one dot-width apart.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
            dots.add(dot);
        }
    }

    private void selectDot(int realPosition) {
        for (int i = 0; i < dots.size(); i++) {
            // A new oval is made for every dot on each call: opaque white for the selected index
            // and half-transparent white for the rest.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == realPosition ? Color.WHITE : 0x80FFFFFF);
            dots.get(i).setImageDrawable(circle);
        }
    }

    /**
     * Serves the prebuilt views rather than creating new ones. A destroyed page is only detached
     * from the pager and stays in pages, so it can be added again later.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Called with the index of the tapped image.
     */
    public interface OnBannerListener {
        void OnBannerClick(int position);
    }
}
