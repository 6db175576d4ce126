/*
 * Mutable holder for five captcha-related strings, with a getter and setter for each. None of them
 * is validated or transformed, and all start as null. The field names use snake case and are kept
 * exactly as written, so any code that reads or writes them by name must match that spelling.
 */
package com.velbetix.account.ui.login;

public class RobitVerifyBean {

    private String captcha_id;
    private String gen_time;
    private String lot_number;
    private String pass_token;
    private String captcha_output;

    public String getCaptcha_id() {
        return captcha_id;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public String getGen_time() {
        return gen_time;
    }

    public void setGen_time(String gen_time) {
        this.gen_time = gen_time;
    }

    public String getLot_number() {
        return lot_number;
    }

    public void setLot_number(String lot_number) {
        this.lot_number = lot_number;
    }

    public String getPass_token() {
        return pass_token;
    }

    public void setPass_token(String pass_token) {
        this.pass_token = pass_token;
    }

    public String getCaptcha_output() {
        return captcha_output;
    }

    public void setCaptcha_output(String captcha_output) {
        this.captcha_output = captcha_output;
    }
}
