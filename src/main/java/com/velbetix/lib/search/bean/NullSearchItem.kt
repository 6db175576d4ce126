package com.velbetix.lib.search.bean

/**
 * The "nothing found" row of the search list; text replaces the default message when set.
 */
class NullSearchItem(var text: String? = null)
