package com.velbetix.apibooster.util;

import com.velbetix.apibooster.util.consumer.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

/**
 * Map in least-recently-used order that drops its eldest entry once it holds more than maxSize
 * entries, telling the listener which entry was dropped.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> {
    private final int mMaxSize;
    private Consumer<Map.Entry<K, V>> mOnRemovedEldestEntryListener;

    public LruCache(int maxSize) {
        super(16, 0.75f, true);
        mMaxSize = maxSize;
    }

    public void setOnRemovedEldestEntryListener(Consumer<Map.Entry<K, V>> listener) {
        mOnRemovedEldestEntryListener = listener;
    }

    /**
     * Iterator placed after the last (most recently used) entry, to walk back with previous().
     */
    public ListIterator<Map.Entry<K, V>> getReverseOrderIterator() {
        return new ArrayList<>(entrySet()).listIterator(size());
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        if (size() <= mMaxSize) {
            return false;
        }
        if (mOnRemovedEldestEntryListener != null) {
            mOnRemovedEldestEntryListener.accept(eldest);
        }
        return true;
    }
}
