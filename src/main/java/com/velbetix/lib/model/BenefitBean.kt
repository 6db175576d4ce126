package com.velbetix.lib.model

/**
 * One period of arbitrage income; nothing reads its content yet.
 */
class BenefitBean
