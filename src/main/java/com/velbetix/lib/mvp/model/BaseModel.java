/*
 * Generic base for request models: a subclass supplies the route and the command. The base posts a
 * parameter map through RxHttpV3 and passes the result, a BaseModelBeanV3 of the subclass's type
 * argument, to the current ModelCallBack. Callers either set the callback in the constructor and
 * call request, or pass it to getData.
 */
package com.velbetix.lib.mvp.model;

import com.google.gson.Gson;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.network.rx.RxJavaUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseModel<T> implements IModel<T> {
    protected final String TAG = this.getClass().getSimpleName();
    protected Gson gson = GsonUtils.getGson();
    /**
     * These fields are set during construction, before any subclass fields exist, so getCmd must
     * not depend on subclass state.
     */
    private String mCmd = getCmd();
    private Class<T> mTClass = getTClass();
    private ModelCallBack<BaseModelBeanV3<T>> mCallBack;
    private Disposable disposable;

    public BaseModel() {

    }

    public BaseModel(ModelCallBack<BaseModelBeanV3<T>> callBack) {
        this();
        this.mCallBack = callBack;
    }

    public abstract String getCmd();

    // 取子类声明的泛型参数类型
    private Class<T> getTClass() {
        Type superclass = getClass().getGenericSuperclass();
        // The cast needs the concrete class's direct superclass to be parameterized with a plain
        // class, as in the child models; otherwise construction throws ClassCastException.
        ParameterizedType type = (ParameterizedType) superclass;
        return (Class<T>) type.getActualTypeArguments()[0];
    }

    public abstract String getRoute();

    private void requestInner(Map<String, Object> map) {
        // Each call replaces the stored Disposable, so dispose cancels only the latest request.
        disposable = RxHttpV3.post(getRoute(), mCmd, map, mTClass, mCallBack)
                .subscribe((t)->{
                    // The callback is read once into a local, so the null check and the call use
                    // the same value even if getData replaces it.
                    ModelCallBack<BaseModelBeanV3<T>> callBack = mCallBack;
                    if (null != callBack) {
                        callBack.suc(t);
                    }
                }, (e)->{
                    ModelCallBack<BaseModelBeanV3<T>> callBack = mCallBack;
                    if (null != callBack) {
                        callBack.failed(e);
                    }
                });
    }

    public void dispose() {
        RxJavaUtils.dispose(disposable);
    }

    @Override
    public void getData(
            Map<String, Object> map,
            ModelCallBack<BaseModelBeanV3<T>> mCallBack
    ) {
        this.mCallBack = mCallBack;
        requestInner(map);
    }

    public BaseModel request(Map<String, Object> map) {
        requestInner(map);
        return this;
    }
}
