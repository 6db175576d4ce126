/*
 * Builds the Observable for one call from a parameter map.
 */
package com.velbetix.lib.common.net;

import io.reactivex.Observable;

import java.util.Map;

public interface IRequestInterfaceFactory<R> {
    Observable<R> call(Map<String, Object> args);
}
