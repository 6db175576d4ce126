/*
 * Holds one follow record in public fields named as the JSON keys; only amount has a getter.
 */
package com.velbetix.lib.model;

import java.math.BigDecimal;

public class AuditFollowBean {
    public String follow_id;
    public Integer type;
    public String amount;
    public String nick_name;
    public String id;
    public String avatar;
    public String worth;
    public String worth_end;
    public String worth_init;
    public String share;
    public String unlock_time;
    public String pending_return_share;
    public String already_return_share;
    public String already_return_amount;
    public String apply_stop_time;
    public String stop_time;
    public String createdAt;
    public String updatedAt;
    public Integer status;
    public Integer is_audit;
    public String user_id;
    public Integer is_audit_pass;

    /**
     * Strips trailing zeros and avoids exponent form: "1.500" becomes "1.5" and "100.00" becomes
     * "100". A null or non-numeric amount makes this throw.
     */
    public String getAmount() {
        return new BigDecimal(amount).stripTrailingZeros().toPlainString();
    }
}
