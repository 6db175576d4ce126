package com.velbetix.lib.network.net;

import android.content.Context;

import com.google.gson.JsonElement;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.net.IRequestInterfaceFactory;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Describes one endpoint by cmd, url, port and result type, and acts as the factory whose call
 * posts a parameter map through RxHttpV3.post. The build methods wrap this bean in a
 * BoxCommonRequestModel and the buildOne methods wrap it in a BoxBaseRequestModel, so those models
 * send their requests through call. call reads the url and cmd fields each time, so setUrl or
 * setCmd changes what every model built on this bean sends next.
 */
public class RequestBuildBean implements IRequestInterfaceFactory<BaseModelBeanV3<JsonElement>> {

    private String url;
    private String cmd;
    private Type cls;

    public String getPort() {
        return port;
    }

    /**
     * Here the port is read only through getPort; call does not use it.
     */
    private String port;

    public RequestBuildBean(String cmd, String url, String port,Type cls) {
        this.url = url;
        this.cmd = cmd;
        this.port = port;
        this.cls = cls;
    }

    public RequestBuildBean(String cmd, String url, String port) {
        this.url = url;
        this.cmd = cmd;
        this.port = port;
    }

    /**
     * With this constructor, cmd and cls stay null. The build methods that do not take them pass
     * null on to the model.
     */
    public RequestBuildBean(String url, String port) {
        this.url = url;
        this.port = port;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public BaseRequestModel build(Context context, Type cls) {
        return new BoxCommonRequestModel<>(context, this,cls,cmd);
    }

    public BaseRequestModel build(Context context, String cmd, Type cls) {
        // A copy carries the given cmd, so this bean's own cmd is left unchanged. The copy has no
        // cls of its own, but the model receives cls directly.
        RequestBuildBean bean = new RequestBuildBean(cmd,url,port);
        return new BoxCommonRequestModel<>(context, bean,cls,cmd);
    }

    public BaseRequestModel build(Context context) {
        return new BoxCommonRequestModel<>(context, this,cls,cmd);
    }

    /**
     * The model gets no context here, so it has nothing to attach UI to.
     */
    public BaseRequestModel build(Type cls) {
        return new BoxCommonRequestModel<>(null, this,cls,cmd);
    }

    public BaseRequestModel build() {
        return new BoxCommonRequestModel<>(null, this,cls,cmd);
    }

    public <T> BoxBaseRequestModel buildOne(Context context, Type cls) {
        return new BoxBaseRequestModel<>(context, this,cls,cmd);
    }

    public BoxBaseRequestModel buildOne(Context context) {
        return new BoxBaseRequestModel<>(context, this,cls,cmd);
    }

    @Override
    public Observable<BaseModelBeanV3<JsonElement>> call(Map<String, Object> map) {
        return RxHttpV3.post(getUrl(),getCmd(),map,JsonElement.class,null);
    }

    public Type getCls() {
        return cls;
    }

    public void setCls(Type cls) {
        this.cls = cls;
    }
}
