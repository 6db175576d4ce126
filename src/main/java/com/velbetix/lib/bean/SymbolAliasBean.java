/*
 * Plain holder pairing a name and symbol with an alias. It contains no logic.
 */
package com.velbetix.lib.bean;

public class SymbolAliasBean {

    public String name;
    public String symbol;
    public String alias;

}
