/*
 * Pairs an untyped payload obj with an int type tag; readers must cast obj to the type that the
 * tag implies.
 */
package com.velbetix.trade.bean;

public class CallbackBean {
    public Object obj;
    public int type;

    public Object getObj() {
        return obj;
    }

    public int getType() {
        return type;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setType(int type) {
        this.type = type;
    }
}
