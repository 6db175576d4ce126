package com.velbetix.lib.model

/**
 * One share of the bot income distribution; nothing reads its content yet.
 */
class BotIncomeDistributionBean
