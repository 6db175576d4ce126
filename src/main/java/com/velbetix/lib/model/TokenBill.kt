/*
 * Typed response whose payload is a paged collection of token bill items.
 */
package com.velbetix.lib.model

class TokenBill : BaseModelBeanV3<CommPageBean<TokenBillItem>>()
