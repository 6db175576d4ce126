package com.velbetix.lib.model

/**
 * One entry grouped under a KingdomBean; nothing reads its content yet.
 */
class PhylumBean
