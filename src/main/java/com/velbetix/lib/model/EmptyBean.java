package com.velbetix.lib.model;

/**
 * Result of a request whose reply carries no data worth reading.
 */
public class EmptyBean {
}
