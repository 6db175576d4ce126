/*
 * Builds JSON request bodies from parameter maps. addCmd queues commands, each holding an optional
 * cmd name and a copy of its parameters. build serializes the queue: as a JSON string under cmds
 * when the last added command had a name, otherwise as the first command's body, and it always
 * adds isClient "4". The other helpers wrap a single map as plain JSON, as a JSON string under
 * body, or as form fields.
 */
package com.velbetix.lib.common.net.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.common.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestParms implements Serializable {


    /**
     * Reflects only the most recently added command: a later unnamed addCmd turns it off even if
     * earlier commands had names.
     */
    boolean isAddCmd;

    List<Map<String, Serializable>> cmds = new ArrayList<>();

    public static RequestBody build_V2(Map<String, Object> parms) {
        Gson gson = GsonUtils.getGson();
        Map<String, Object> senData = new HashMap<>();
        // The params become a JSON string first, so body is sent as a string inside the outer JSON
        // rather than as a nested object.
        senData.put("body", gson.toJson(parms));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(senData));
    }

    /**
     * 添加cmd
     */
    public RequestParms addCmd(String cmd, Map<String, Object> parms) {
        Map<String, Serializable> items = new HashMap<>();
        // Copies the map so later changes by the caller do not alter the queued command; a null
        // map throws here.
        HashMap<String, Object> cparams = new HashMap<>(parms);
        isAddCmd = !TextUtils.isEmpty(cmd);
        if (isAddCmd) {
            items.put("cmd", cmd);
        }
        items.put("body", cparams);
        cmds.add(items);
        return this;
    }

    public RequestBody build() {
        Gson gson = GsonUtils.getGson();
        Map<String, Object> senData = new HashMap<>();
        if (isAddCmd) {
            senData.put("cmds", gson.toJson(cmds));
        } else {
            // Without a name only the first body is sent, so two unnamed addCmd calls send just
            // the first one's parameters. With no commands, the empty list is sent as "[]".
            if (CollectionUtils.isNotEmpty(cmds)) {
                senData.put("body", cmds.get(0).get("body"));
            } else {
                senData.put("cmds", gson.toJson(cmds));
            }
        }
        senData.put("isClient", "4");
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(senData));

    }

    public Map<String, Object> getParams() {
        if (CollectionUtils.isEmpty(cmds)) {
            return null;
        }
        // Returns the queued copy of the first command's parameters, not the caller's original
        // map.
        return (Map<String, Object>) cmds.get(0).get("body");
    }

    public RequestBody parmsBody(Map<String, Object> params) {
        Gson gson = GsonUtils.getGson();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));

    }

    public RequestBody parmsBodyFormData(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value becomes text through String.valueOf, so a null value is sent as "null".
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();

    }

    @Override
    public String toString() {
        return GsonUtils.getGson().toJson(cmds);
    }
}
