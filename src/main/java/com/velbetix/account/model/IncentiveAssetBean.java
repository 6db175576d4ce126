/*
 * Maps a reply whose result is a single object, not a list as in the sibling beans. That object
 * holds four balance figures as strings.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

public class IncentiveAssetBean extends BaseModelBean {

    /**
     * result : {"bondLock":"1000.00000000","balance_locked_unfreeze":"0.00000000","balance_locked":"0.00000000","balance":"48.33382164"}
     */

    private ResultBean result;

    /**
     * Returns null until a result has been set or parsed.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be created without an IncentiveAssetBean instance.
     */
    public static class ResultBean {
        /**
         * bondLock : 1000.00000000
         * balance_locked_unfreeze : 0.00000000
         * balance_locked : 0.00000000
         * balance : 48.33382164
         */

        private String bondLock;
        private String balance_locked_unfreeze;
        private String balance_locked;
        private String balance;

        public String getBondLock() {
            return bondLock;
        }

        public void setBondLock(String bondLock) {
            this.bondLock = bondLock;
        }

        public String getBalance_locked_unfreeze() {
            return balance_locked_unfreeze;
        }

        public void setBalance_locked_unfreeze(String balance_locked_unfreeze) {
            this.balance_locked_unfreeze = balance_locked_unfreeze;
        }

        public String getBalance_locked() {
            return balance_locked;
        }

        public void setBalance_locked(String balance_locked) {
            this.balance_locked = balance_locked;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
