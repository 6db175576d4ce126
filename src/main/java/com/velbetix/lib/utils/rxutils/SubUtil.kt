/*
 * Registry of disposables per owner object and key. bind disposes any live disposable already
 * stored under the same key before storing the new one; unbind disposes and removes one key or all
 * keys of an owner, dropping the owner entry once it is empty.
 */
package com.velbetix.lib.utils.rxutils

import io.reactivex.disposables.Disposable

object SubUtil {
    /**
     * Owners are held as strong keys until unbound.
     */
    private val mTagMap: MutableMap<Any, HashMap<String, Disposable>> =
        HashMap()

    fun bind(obj: Any, disposable: Disposable, key: String = SubKey.getKey()) {
        var map = mTagMap[obj]
        if (map == null) {
            map = HashMap()
            mTagMap[obj] = map
        }
        if (map.containsKey(key)) {
            val oldDisposable = map[key]
            if (oldDisposable != null && !oldDisposable.isDisposed) {
                oldDisposable.dispose()
            }
        }
        map[key] = disposable
    }

    fun unbind(obj: Any, key: String) {
        val map = mTagMap[obj] ?: return
        if (map.containsKey(key)) {
            val disposable = map[key]
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
        }
        map.remove(key)
        // Removing the empty inner map stops the registry from referencing the owner after its
        // last key is gone.
        if (map.size == 0) {
            mTagMap.remove(obj)
        }
    }

    fun unbind(obj: Any) {
        val map = mTagMap[obj] ?: return
        for (disposable in map.values) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        map.clear()
        mTagMap.remove(obj)
    }
}
