/*
 * Groups several localized text entries, each stored as separate lang_EN, lang_CN and lang_KR
 * strings, plus a SupportBean. The four nested text classes have the same shape and only
 * accessors. No method here chooses among the lang fields, so callers read the getter they need.
 * The nested classes are inner rather than static, so building one with new requires an
 * EncourageItemBean instance.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.SupportBean;

public class EncourageItemBean {

    /**
     * Each top-level field is null until set, and the getters return it unchanged without any
     * default.
     */
    private Incentive incentive;
    private SharetextVote shareText_vote;
    /**
     * Reuses SupportBean from the shared model package instead of one of the text classes below.
     */
    private SupportBean support_text;
    private SharetextIncentive shareText_incentive;

    private FaceIDMessage faceIDMessage;

    public FaceIDMessage getFaceIDMessage() {
        return faceIDMessage;
    }

    public void setFaceIDMessage(FaceIDMessage faceIDMessage) {
        this.faceIDMessage = faceIDMessage;
    }

    public Incentive getIncentive() {
        return incentive;
    }

    public void setIncentive(Incentive incentive) {
        this.incentive = incentive;
    }

    public SharetextVote getShareText_vote() {
        return shareText_vote;
    }

    public void setShareText_vote(SharetextVote shareText_vote) {
        this.shareText_vote = shareText_vote;
    }

    public SupportBean getSupport_text() {
        return support_text;
    }

    public void setSupport_text(SupportBean support_text) {
        this.support_text = support_text;
    }

    public SharetextIncentive getShareText_incentive() {
        return shareText_incentive;
    }

    public void setShareText_incentive(SharetextIncentive shareText_incentive) {
        this.shareText_incentive = shareText_incentive;
    }


    /**
     * The three lang fields are independent; a null or empty one is returned as is, with no
     * fallback to another field.
     */
    public class Incentive {

        private String lang_EN;
        private String lang_CN;
        private String lang_KR;

        public String getLang_EN() {
            return lang_EN;
        }

        public void setLang_EN(String lang_EN) {
            this.lang_EN = lang_EN;
        }

        public String getLang_CN() {
            return lang_CN;
        }

        public void setLang_CN(String lang_CN) {
            this.lang_CN = lang_CN;
        }

        public String getLang_KR() {
            return lang_KR;
        }

        public void setLang_KR(String lang_KR) {
            this.lang_KR = lang_KR;
        }
    }

    /**
     * Same three-field layout as Incentive; only the sample content in the comment differs.
     */
    public class SharetextVote {
        /**
         * lang_EN : Vote
         * lang_CN : 完成投票
         * lang_KR : Vote
         */

        private String lang_EN;
        private String lang_CN;
        private String lang_KR;

        public String getLang_EN() {
            return lang_EN;
        }

        public void setLang_EN(String lang_EN) {
            this.lang_EN = lang_EN;
        }

        public String getLang_CN() {
            return lang_CN;
        }

        public void setLang_CN(String lang_CN) {
            this.lang_CN = lang_CN;
        }

        public String getLang_KR() {
            return lang_KR;
        }

        public void setLang_KR(String lang_KR) {
            this.lang_KR = lang_KR;
        }
    }

    /**
     * Same three-field layout again, reached through getShareText_incentive.
     */
    public class SharetextIncentive {
        /**
         * lang_EN : Invite inviter successfully included in statistics
         * lang_CN : 邀请人成功纳入KYC实名统计
         * lang_KR : Invite inviter successfully included in statistics
         */

        private String lang_EN;
        private String lang_CN;
        private String lang_KR;

        public String getLang_EN() {
            return lang_EN;
        }

        public void setLang_EN(String lang_EN) {
            this.lang_EN = lang_EN;
        }

        public String getLang_CN() {
            return lang_CN;
        }

        public void setLang_CN(String lang_CN) {
            this.lang_CN = lang_CN;
        }

        public String getLang_KR() {
            return lang_KR;
        }

        public void setLang_KR(String lang_KR) {
            this.lang_KR = lang_KR;
        }
    }
    /**
     * Also a three-field text holder, stored on the camelCase field faceIDMessage rather than
     * under a snake_case name like its siblings.
     */
    public class FaceIDMessage {
        /**
         * lang_EN : Services are only provided to users from the following regions of the EU: Luxembourg, Malta, Finland, Estonia, Lithuania, Italy, Austria, etc.
         * lang_CN : 仅为欧盟地区用户提供服务，包括卢森堡，马耳他，芬兰，爱沙尼亚，立陶宛，意大利，奥地利等
         * lang_KR : Services are only provided to users from the following regions of the EU: Luxembourg, Malta, Finland, Estonia, Lithuania, Italy, Austria, etc.
         */

        private String lang_EN;
        private String lang_CN;
        private String lang_KR;

        public String getLang_EN() {
            return lang_EN;
        }

        public void setLang_EN(String lang_EN) {
            this.lang_EN = lang_EN;
        }

        public String getLang_CN() {
            return lang_CN;
        }

        public void setLang_CN(String lang_CN) {
            this.lang_CN = lang_CN;
        }

        public String getLang_KR() {
            return lang_KR;
        }

        public void setLang_KR(String lang_KR) {
            this.lang_KR = lang_KR;
        }
    }

}
