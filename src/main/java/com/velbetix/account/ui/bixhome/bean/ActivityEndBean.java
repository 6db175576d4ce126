/*
 * Holds one expired activity with the same fields as ActivityBean, but name is public and there is
 * no title lookup.
 */
package com.velbetix.account.ui.bixhome.bean;

public class ActivityEndBean {

    public int id;
    public String name;
    private String global_name;
    public String url;
    public int type;
    public int weight;
    public String expire_time;
    public String start_time;
    public int is_active;
    public String comment;
    public String createdAt;
    public String updatedAt;
}
