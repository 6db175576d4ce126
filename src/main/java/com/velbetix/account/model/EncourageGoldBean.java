/*
 * Maps a list of promotion-plan replies, each with a cmd and a paged result of plan items. Result,
 * ResultEncourageBean and Items are plain holders, except that Items.getName and
 * Items.getTrackName do not return the raw name. Both pass name, global_name and a per-item
 * one-slot map holder to H5GlobalTitleHandler and return what it produces. The three nested
 * classes are inner rather than static, so creating one with new needs an enclosing
 * EncourageGoldBean instance.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.utils.H5GlobalTitleHandler;

import java.util.HashMap;
import java.util.List;

public class EncourageGoldBean extends BaseModelBean{

    /**
     * result : [{"cmd":"promotion:plan_get_list","state":1,"result":{"count":1,"page":1,"items":[{"id":1,"type":1,"name":"opengate_sign","url":"/element/invite-mining","weight":0,"is_active":0,"comment":"","createdAt":"2018-07-20 15:33:09","updatedAt":"2018-07-20 15:33:09"}]}}]
     */

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public class Result {
        /**
         * cmd : promotion:plan_get_list
         * state : 1
         * result : {"count":1,"page":1,"items":[{"id":1,"type":1,"name":"opengate_sign","url":"/element/invite-mining","weight":0,"is_active":0,"comment":"","createdAt":"2018-07-20 15:33:09","updatedAt":"2018-07-20 15:33:09"}]}
         */

        private String cmd;
        private ResultEncourageBean result;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public ResultEncourageBean getResult() {
            return result;
        }

        public void setResult(ResultEncourageBean result) {
            this.result = result;
        }
    }

    public class ResultEncourageBean {
        /**
         * count : 1
         * page : 1
         * items : [{"id":1,"type":1,"name":"opengate_sign","url":"/element/invite-mining","weight":0,"is_active":0,"comment":"","createdAt":"2018-07-20 15:33:09","updatedAt":"2018-07-20 15:33:09"}]
         */

        private int count;
        private int page;
        private List<Items> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }
    }



    public class Items {
        /**
         * id : 1
         * type : 1
         * name : opengate_sign
         * url : /element/invite-mining
         * weight : 0
         * is_active : 0
         * comment :
         * createdAt : 2018-07-20 15:33:09
         * updatedAt : 2018-07-20 15:33:09
         */

        private int id;
        private int type;
        private String name;
        private String url;
        /**
         * weight and is_active are carried as ints; this class neither sorts by weight nor filters
         * on is_active.
         */
        private int weight;
        private int is_active;
        private String comment;
        private String createdAt;
        private String updatedAt;
        /**
         * No getter or setter is declared for it; it is read only as an argument to the title
         * lookups in getName and getTrackName.
         */
        private String global_name;

        /**
         * Java cannot create a generic array, so a raw HashMap array of length 1 is used, and slot
         * 0 starts null. Because the field is final, the same array is passed on every getName or
         * getTrackName call for this item, so anything the handler puts in slot 0 is seen again on
         * later calls.
         */
        private final HashMap<String, String>[] globalTitleMapWrapper = new HashMap[1];

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns whatever the handler gives for name and global_name, not the name field itself;
         * the raw value set by setName is reached only through the handler.
         */
        public String getName() {
            return H5GlobalTitleHandler.getH5GlobalTitle(this.name, this.global_name, this.globalTitleMapWrapper);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getIs_active() {
            return is_active;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Same lookup as getName with an extra true argument, and it shares the same one-slot
         * holder with getName.
         */
        public String getTrackName() {
            return H5GlobalTitleHandler.getH5GlobalTitle(this.name, true, this.global_name, this.globalTitleMapWrapper);
        }
    }
}
