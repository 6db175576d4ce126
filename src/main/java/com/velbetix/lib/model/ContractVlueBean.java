package com.velbetix.lib.model;

/**
 * Contract value update passed to a contract view; the views that take it read nothing from it.
 */
public class ContractVlueBean {
}
