/*
 * Immutable event carrying one flag, fixed in the constructor with no setter, that reports whether
 * the favorite pairs are empty.
 */
package com.velbetix.lib.eventbus;

public class FavoritePairsEmptyChangedEventMsg {
    
    public FavoritePairsEmptyChangedEventMsg(boolean isFavoritePairsEmpty) {
        mIsFavoritePairsEmpty = isFavoritePairsEmpty;
    }
    
    public boolean isFavoritePairsEmpty() {
        return mIsFavoritePairsEmpty;
    }
    
    private final boolean mIsFavoritePairsEmpty;
}
