package com.velbetix.lib.model

/**
 * One copy-trading order row; nothing reads its content yet.
 */
class FollowOrder
