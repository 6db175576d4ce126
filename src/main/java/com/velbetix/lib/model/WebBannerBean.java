/*
 * Holds a decoded banner response: a list of command results, each pairing a cmd string with a
 * page of items that carry id, url, type, weight, an activity flag and timestamps. Item names are
 * not returned as stored. Each read resolves them through H5GlobalTitleHandler, passing the raw
 * name, the global_name field and a one-slot map array owned by that item. The display name and
 * the tracking name differ only in the extra true argument passed for tracking.
 */
package com.velbetix.lib.model;

import com.velbetix.lib.utils.H5GlobalTitleHandler;

import java.util.HashMap;
import java.util.List;

public class WebBannerBean extends BaseModelBean {
    /**
     * One entry per command in the response; it stays null until setResult is called.
     */
    private List<ResultBeanX> result;

    public List<ResultBeanX> getResult() {
        return result;
    }

    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }

    /**
     * Pairs the command name with that command's paged result.
     */
    public static class ResultBeanX {
        private ResultBean result;
        private String cmd;

        public String getCmd() {
            return cmd;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            private int count;
            private int page;
            /**
             * Items on the page given by page; count is stored separately through its own setter
             * and is not derived from items.size().
             */
            private List<ItemsBean> items;

            public int getCount() {
                return count;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public int getPage() {
                return page;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setPage(int page) {
                this.page = page;
            }

            /**
             * One banner entry. global_name has no setter here and is read only by the two name
             * getters.
             */
            public static class ItemsBean {
                private int id;
                private String name;
                private String global_name;
                private String createdAt;
                private String updatedAt;
                private String url;
                private int type;
                private int is_active;
                private int weight;
                private String comment;

                public String getComment() {
                    return comment;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public int getId() {
                    return id;
                }

                public int getIs_active() {
                    return is_active;
                }

                /**
                 * Recomputed on every call. The same globalTitleMapWrapper array instance is
                 * passed each time, so whatever the handler keeps in its slot stays with this
                 * item.
                 */
                public String getName() {
                    return H5GlobalTitleHandler.getH5GlobalTitle(name, global_name, globalTitleMapWrapper);
                }

                /**
                 * Takes the same inputs as getName plus a true flag, so the tracking name and the
                 * display name can differ for the same item.
                 */
                public String getTrackName() {
                    return H5GlobalTitleHandler.getH5GlobalTitle(name, true, global_name, globalTitleMapWrapper);
                }

                public int getType() {
                    return type;
                }

                public String getUpdatedAt() {
                    return updatedAt;
                }

                public String getUrl() {
                    return url;
                }

                public int getWeight() {
                    return weight;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                /**
                 * The parameter uses the snake-case spelling but fills createdAt; setUpdatedAt
                 * follows the same pattern.
                 */
                public void setCreatedAt(String created_at) {
                    this.createdAt = created_at;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIs_active(int is_active) {
                    this.is_active = is_active;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUpdatedAt(String updated_at) {
                    this.updatedAt = updated_at;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

                // Single-element holder passed to H5GlobalTitleHandler
                private final HashMap<String, String>[] globalTitleMapWrapper = new HashMap[1];
            }
        }
    }
}
