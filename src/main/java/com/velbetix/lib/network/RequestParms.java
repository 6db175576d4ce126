/*
 * Builds request bodies for the endpoints in IRequestInterface. An instance collects command
 * entries, each a map with an optional "cmd" name and a "body" map stamped with client fields.
 * build() turns those entries into a url-encoded form, while the static helpers write a single map
 * either as JSON or as one form field.
 */
package com.velbetix.lib.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.config.ServerUrls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestParms implements Serializable {
    List<Map<String, Serializable>> cmds = new ArrayList<>();
    /**
     * Set by every addCmd call, so only the latest call decides which form build() produces.
     */
    boolean isAddCmd;

    public RequestParms addCmd(String cmd, Map<String, ?> body) {
        Map<String, Serializable> cmdMaps = new HashMap<>();
        // The caller's map is copied, so the stamped fields never leak back into it; a null body
        // throws here.
        HashMap<String, Object> maps = new HashMap<>(body);
        // Put after the copy, so these two values win over caller keys of the same name.
        maps.put("clientVersion", AppUtils.getAppVersionName());
        maps.put("isClient", "4");
        isAddCmd = !TextUtils.isEmpty(cmd);
        if (isAddCmd) {
            cmdMaps.put("cmd", cmd);
        }
        cmdMaps.put("body", maps);
        cmds.add(cmdMaps);
        return this;
    }

    /**
     * If the last command was named, every entry goes out as a JSON array in the "cmds" field.
     * Otherwise only the first entry's body is sent as "body", and with no entries at all the form
     * carries cmds=[].
     */
    public RequestBody build() {
        Gson gson = GsonUtils.getGson();
        FormBody.Builder builder = new FormBody.Builder();
        if (isAddCmd) {
            builder.add("cmds", gson.toJson(cmds));
        } else {
            if (CollectionUtils.isNotEmpty(cmds)) {
                Map body = (Map) cmds.get(0).get("body");
                // Like the "cmds" field, the JSON goes through add and
                // gets percent-encoded.
                builder.add("body", gson.toJson(body));
            } else {
                builder.add("cmds", gson.toJson(cmds));
            }
        }
        return builder.build();
    }

    /**
     * Writes the client fields into the caller's map before encoding it as a UTF-8 JSON body, so
     * the caller sees those keys afterwards.
     */
    public static RequestBody build(Map<String, Object> map) {
        map.put("isClient", "4");
        map.put("clientVersion", AppUtils.getAppVersionName());
        return convertMapToBody(map);
    }

    public static RequestBody convertMapToBody(Map<?, ?> map) {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(MEDIA_TYPE, GsonUtils.getGson().toJson(map));
    }

    /**
     * Stamps reqstart with the current time in milliseconds and domain with the API URL, creating
     * a map when given null. This overload is chosen when the argument's static type is HashMap,
     * and the Map overload below otherwise.
     */
    public static HashMap<String, Object> dealMapV3(HashMap<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("reqstart", System.currentTimeMillis());
        map.put("domain", ServerUrls.getHttpApiUrl(null));
        return map;
    }

    //获取第一条命令的请求参数
    public Map<String, Object> getParams() {
        Map<String, Object> body = null;
        if (CollectionUtils.isNotEmpty(cmds)) {
            Map cmd = cmds.get(0);
            body = (Map<String, Object>) cmd.get("body");
        }
        return body;
    }

    /**
     * Unlike build(Map), only isClient is added, and the map goes out as a url-encoded "body"
     * field rather than JSON.
     */
    public static RequestBody build_V2(Map<String, Object> map) {
        map.put("isClient", "4");
        Gson gson = GsonUtils.getGson();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("body", gson.toJson(map));
        return builder.build();
    }

    public static RequestBody build_V3(Map<String, Object> map) {
        map.put("isClient", "4");
        Gson gson = GsonUtils.getGson();
        FormBody.Builder builder = new FormBody.Builder();
        // Same as build_V2 except the field is named "cmd".
        builder.add("cmd", gson.toJson(map));
        return builder.build();
    }

    public static Map<String, Object> dealMapV3(Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("reqstart", System.currentTimeMillis());
        map.put("domain", ServerUrls.getHttpApiUrl(null));
        return map;
    }

    @NonNull
    @Override
    public String toString() {
        // The same JSON that build() puts in the "cmds" field.
        return GsonUtils.getGson().toJson(cmds);
    }
}
