package com.velbetix.lib.model;

/**
 * Reply of the pair-type area list; its content is not read.
 */
public class MarketAreaBean {
}
