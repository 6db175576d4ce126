/*
 * Wraps every detail item together so they render as one list row.
 */
package com.velbetix.fund.rwdetail

data class RWDetailsData(var data: List<Any>?)
