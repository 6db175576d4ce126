package com.velbetix.lib.model

/**
 * One CTA bot instance of a page; nothing reads its content yet.
 */
class BotCTAInstanceBean
