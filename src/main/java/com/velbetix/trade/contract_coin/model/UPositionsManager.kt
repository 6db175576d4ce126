/*
 * Single shared PositionsManager instance that adds no behavior of its own.
 */
package com.velbetix.trade.contract_coin.model

object UPositionsManager: PositionsManager()
