/*
 * Response holding result entries. Each entry has a single host and share, list forms of both, and
 * a cmd.
 */
package com.velbetix.lib.bean;

import androidx.annotation.NonNull;

import com.velbetix.lib.model.BaseModelBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicDomainBean extends BaseModelBean{

    public List<ResultBean> result;


    public static class ResultBean {

        public String host;
        public String share;
        public String cmd;

        public ArrayList<String> hosts;
        public ArrayList<String> shares;

        @NonNull
        @Override
        public String toString() {
            // Prints all five fields under the label "Coin".
            return "Coin{" +
                    "host='" + host + '\'' +
                    ", share='" + share + '\'' +
                    ", cmd='" + cmd + '\'' +
                    ", hosts=" + hosts +
                    ", shares=" + shares +
                    '}';
        }
    }
}
