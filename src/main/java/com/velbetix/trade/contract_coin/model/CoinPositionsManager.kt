/*
 * A single shared PositionsManager instance for the coin-margined contract account.
 */
package com.velbetix.trade.contract_coin.model

object CoinPositionsManager : PositionsManager() {
}
