/*
 * Rotates a list of items through a vertical ViewPager2 that ignores swipes. setData copies the
 * list and resets to the first page. The adapter shows each item's String.valueOf text and passes
 * taps to mCallback. The flip runnable, posted on this view, advances one page per FLIP_INTERVAL.
 * start() and stop() set the running flag; detaching cancels the flip, and attaching again
 * restarts it only while running is still set.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.databinding.ItemContractBannerBinding;
import com.velbetix.lib.databinding.WidgetContractBannerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice bar of the contract page: shows each item's text (its toString()) in turn,
 * moving to the next one every few seconds while started. A tap hands the item to the callback.
 */
public class ContractBannerWidget extends FrameLayout {

    /**
     * Delay between flips, in milliseconds.
     */
    private static final long FLIP_INTERVAL = 3000L;

    private final WidgetContractBannerBinding binding;
    private final List<Object> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private BaseCallback<Object> mCallback;
    /**
     * Records that start() was called, so onAttachedToWindow can resume flipping after a detach.
     */
    private boolean running;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            // With zero or one item there is nothing to flip, yet the runnable still reposts
            // itself, so flipping begins once setData adds more items.
            int count = items.size();
            if (count > 1) {
                ViewPager2 pager = binding.vpBannerContent;
                // Scrolls smoothly only when moving forward; the wrap back to page 0 jumps. For
                // example, with 3 items on page 2 the next page is (2+1)%3 = 0 and smooth is 3<3 =
                // false.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, pager.getCurrentItem() + 1 < count);
            }
            postDelayed(this, FLIP_INTERVAL);
        }
    };

    public ContractBannerWidget(Context context) {
        this(context, null);
    }

    public ContractBannerWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContractBannerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WidgetContractBannerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.vpBannerContent.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.vpBannerContent.setUserInputEnabled(false);
        binding.vpBannerContent.setAdapter(adapter);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setData(List<?> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // Returns to the first page without animation after the data is replaced.
        binding.vpBannerContent.setCurrentItem(0, false);
    }

    public void setmCallback(BaseCallback<Object> callback) {
        this.mCallback = callback;
    }

    public void start() {
        // Removing any pending flip first stops repeated start() calls from queuing several
        // runnables, which would flip faster than the interval.
        removeCallbacks(flip);
        running = true;
        postDelayed(flip, FLIP_INTERVAL);
    }

    public void stop() {
        running = false;
        removeCallbacks(flip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only pending flips are dropped; running stays true, so the next attach resumes flipping.
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemContractBannerBinding item = ItemContractBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // ViewPager2 accepts only pages that fill it.
            item.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new Holder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The item is captured at bind time, so a recycled holder gets a new listener for its
            // new position.
            Object item = items.get(position);
            holder.binding.tvItemTitle.setText(String.valueOf(item));
            holder.itemView.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.callback(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ItemContractBannerBinding binding;

        Holder(ItemContractBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
