package com.velbetix.lib.alias;

/**
 * BaseBean 交给外层页面转换 (非在解析时转换)
 */
public interface IAliasSymbol {

    /**
     * Gives the display alias. Pages convert it, not the parser.
     */
    String getAliasSymbol();

}
