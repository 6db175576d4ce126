/*
 * Shared key strings, mostly names of Intent extras, plus two int codes that choose which price to
 * request. Sender and receiver must use the same constant, because a mismatch silently yields a
 * missing extra rather than an error. Changing a value is only safe when every writer and reader
 * changes with it.
 */
package com.velbetix.lib.config;

public class KeyConstant {
    public static final String KEY_INTEGER = "key_integer";
    public static final String KEY_BOOLEAN = "key_boolean";
    public static final String KEY_STRING = "key_string";
    public static final String KEY_LOGIN_HINT = "key_login_hint";
    /**
     * The numbered variants let one Intent carry up to four separate code extras without key
     * clashes.
     */
    public static final String KEY_INTENT_CODE = "intent_code";
    public static final String KEY_INTENT_CODE_1 = "intent_code_1";
    public static final String KEY_INTENT_CODE_2 = "intent_code_2";
    public static final String KEY_INTENT_CODE_3 = "intent_code_3";
    public static final String KEY_INTENT_TITLE = "intent_title";
    public static final String KEY_INTENT_TYPE = "intent_type";
    public static final String KEY_INTENT_REQUESTER_IDENTIFY = "intent_requester_identify";
    public static final String KEY_INTENT_PARC = "intent_parcelable";
    public static final String KEY_COIN_SYMBOL = "coin_symbol";
    public static final String KEY_INTENT_FOR_RESULT = "intent_for_result";
    public static final String KEY_INTENT_PAIR = "key_intent_pair";
    public static final String KEY_INTENT_PROFIT_DETAIL_TAB = "key_intent_profit_detail_tab";
    public static final String KEY_INTENT_PRODUCT_ID = "intent_product_id";
    public static final String KEY_INTENT_IS_ANIM = "intent_is_anim";

    public static final String KEY_INTENT_PROFIT_SUMMARY = "intent_profit_summary";
    public static final String KEY_INTENT_TRACK_FROM_PAGE = "intent_track_from_page";

    //agreement_text
    public static final String AGREEMENT_TEXT = "intent_agreement_text";
    public static final String AGREEMENT_TITLE = "intent_agreement_title";

    /**
     * The value contains a double underscore, so readers must use this constant, not a retyped
     * literal.
     */
    public static final String KEY_INTENT_PWD = "intent__pwd";

    public final static String VALUE_NONE = "value_none";

    //将要请求的数据类型，0最新价 1合约标记价格
    public final static int KEY_MARKET_PRICE = 0;
    /**
     * Must stay different from KEY_MARKET_PRICE, since the receiver tells the two price kinds
     * apart only by this int.
     */
    public final static int KEY_MARK_PRICE = 1;

    /**
     * Unlike the keys above, these four values have no intent_ or key_ prefix and are used
     * verbatim. For example, KEY_COOKIE matches the standard HTTP Cookie header name.
     */
    public final static String KEY_MASTER_JSON="followMasterInfo";
    public final static String KEY_ROLES_JSON="followRolesInfo";
    public final static String KEY_COOKIE="Cookie";
    public final static String KEY_NICKNAME="nickname";
}
