/*
 * Holds one activity. The name fields are private and are read through getName and getTrackName,
 * which both delegate to H5GlobalTitleHandler.
 */
package com.velbetix.account.ui.bixhome.bean;

import com.velbetix.lib.utils.H5GlobalTitleHandler;

import java.util.HashMap;

public class ActivityBean {

    public int id;
    private String name;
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

    /**
     * A one-slot array gives the handler a map slot it can fill that persists across calls on this
     * instance.
     */
    private final HashMap<String, String>[] globalTitleMapWrapper = new HashMap[] { null };
    public String getName() {
        return H5GlobalTitleHandler.getH5GlobalTitle(name,global_name , globalTitleMapWrapper);
    }

    public String getTrackName(){
        // Differs from getName only by the added true argument passed to the handler.
        return H5GlobalTitleHandler.getH5GlobalTitle(name,true,global_name,globalTitleMapWrapper);
    }
}
