package com.velbetix.lib.model

/**
 * Copy-trading account info; nothing reads its content yet.
 */
class FollowAccountInfo
