/*
 * Holds a record with a string id, an int type and a message given in two variants, en and zh,
 * each kept as its own string in MsgBean.
 */
package com.velbetix.lib.model;

public class STPairBean {

    private String id;
    private MsgBean msg;
    private int type;

    public String getId() {
        return id;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The message stays null until setMsg is called, so callers check it before reading either
     * text.
     */
    public static class MsgBean {

        private String en;
        private String zh;

        public String getEn() {
            return en;
        }

        public String getZh() {
            return zh;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }
    }
}
