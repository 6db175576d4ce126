package com.velbetix.fund.bean

/**
 * Title row above the wallet account bills.
 */
class WalletBillTitleBean
