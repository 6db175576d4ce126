/*
 * Response model carrying a key, qr_id, an isKTX string and device details: id, name, platform,
 * login IP address and province.
 */
package com.velbetix.account.ui.bixhome.bean;

import com.velbetix.lib.model.BaseModelBean;

public class QRContentBean extends BaseModelBean {

    public String key;
    public String isKTX;
    public String qr_id;
    public String device_id;
    public String device_name;
    public String platform;
    public String login_ip_address;
    public String ip_province;
}
