/*
 * Marker interface with no methods.
 */
package com.velbetix.lib.common.component.router;

public interface IComponentService {
}
