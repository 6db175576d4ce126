package com.velbetix.lib.model

/**
 * The user's copy-trading summary; nothing reads its content yet.
 */
class BotMyFollowResultXX
