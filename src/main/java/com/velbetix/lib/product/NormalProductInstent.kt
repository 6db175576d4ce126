package com.velbetix.lib.product

/**
 * 单例模式
 */
object NormalProductInstent : NormalProduct()
