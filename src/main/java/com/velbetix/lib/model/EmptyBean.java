package com.velbetix.lib.model;

/**
 * Result of a request whose reply carries no data worth reading: only the v1 envelope (cmd and an
 * optional error).
 */
public class EmptyBean extends BaseModelBean {
}
