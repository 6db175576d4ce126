/*
 * Holds a list of entries, each with a result string and a cmd string that Gson reads into cmdX.
 */
package com.velbetix.lib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportBean extends BaseModelBean {


    public List<ResultBean> result;

    public static class ResultBean {

        @SerializedName("cmd")
        public String cmdX;
        public String result;

    }


}
