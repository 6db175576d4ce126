package com.velbetix.lib.model

/**
 * One entry of the bot fee-back reply; nothing reads its content yet.
 */
class BotFeeBackListResult
