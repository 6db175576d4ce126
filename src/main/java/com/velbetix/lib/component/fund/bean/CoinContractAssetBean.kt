/*
 * Pairs one CoinContractAsset in usdtAssets with a list of them in coinAssets, both null until
 * set.
 */
package com.velbetix.lib.component.fund.bean

class CoinContractAssetBean {
  var usdtAssets: CoinContractAsset? = null
  var coinAssets: List<CoinContractAsset>? = null
}
