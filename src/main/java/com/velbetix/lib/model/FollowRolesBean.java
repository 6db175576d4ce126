package com.velbetix.lib.model;

/**
 * Copy-trading roles of a trader; nothing reads its content yet.
 */
public class FollowRolesBean {
}
