package com.velbetix.lib.eventbus

/**
 * Asks the main page to open (isOpen true) or close the account drawer.
 */
class SwitchAccountDrawerEventMsg(val isOpen: Boolean)
