/*
 * Declares a single lookup that maps an integer bill type code to its BillTypeV2Bean.
 */
package com.velbetix.fund.bill.v2;

import com.velbetix.lib.manager.BillTypeV2Bean;

public interface IBillType {
      BillTypeV2Bean getBillType(int type);
}
