/*
 * Holds one region entry with code, en, zh and phoneCode strings, each with a plain getter and
 * setter and no other logic.
 */
package com.velbetix.account.model;

public   class CityBean {

    /*
     "code": "10",
      "en": "BC",
      "zh": "不列颠哥伦比亚"
   */
    private String code;//地址对应id
    private String en;//英文
    private String zh;//中文
    /**
     * Absent from the sample above, so it stays null unless a setter or the data source supplies
     * it.
     */
    private String phoneCode;//手机号对应的地址code（ 如"+86" ）

    public String getCode() {
        return code;
    }

    public String getEn() {
        return en;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getZh() {
        return zh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }
}
