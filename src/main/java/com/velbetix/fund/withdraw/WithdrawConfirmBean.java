/*
 * A plain holder for the values shown when confirming a withdrawal. All fields are public and
 * mutable. Amount and balance are kept as strings, while fee is a double.
 */
package com.velbetix.fund.withdraw;

public class WithdrawConfirmBean {
    public String address;
    public String amount;
    public String pay_account;
    /**
     * The only numeric amount here. Other money values stay as text.
     */
    public double fee;

    //公链
    public String remark;
    public String token;
    public String memo;
    public String net;

    //内链只有地址，其它全部到一个input
    //可用余额
    public String balance;
    public String reachTime;

    //是否为白名单地址
    public boolean isWhiteListAddress;
    public String input;

    public String enable_withdraw_free_auth_current;
    public String enable_withdraw_free_auth_next;
}
