/*
 * Holds one isOpen flag, fixed at construction and read-only afterwards.
 */
package com.velbetix.lib.eventbus

class AccountDrawerStateMsg(val isOpen:Boolean) {
}
