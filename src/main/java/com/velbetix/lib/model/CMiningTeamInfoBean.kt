/*
 * Models a team mining reply as two nested levels: result holds a ResultBean, whose team field
 * holds a TeamBean. Either level may be null, so callers must check both before reading team data.
 * Only code inside this class can assign result.
 */
package com.velbetix.lib.model

class CMiningTeamInfoBean : BaseModelBean() {
    var result: ResultBean? = null
        private set

    class ResultBean {

        var team: TeamBean? = null

    }

    /**
     * Most fields are nullable strings that default to empty, so a missing value and an empty
     * value both need handling.
     */
    class TeamBean {
        /**
         * 是否是队长
         */
        var is_leader :Boolean = false

        /**
         * 团队编号
         */
        var num: String? = ""

        /**
         * 团队口号
         */
        var team_slogen: String? = ""

        /**
         * 团队名称
         */
        var team_name: String? = ""

        /**
         * 团队队长昵称
         */
        var nick_name: String? = ""

        /**
         * 团队联系方式
         */
        var team_contact: String? = ""

        /**
         * 团队排名
         */
        var rank: Int? = 0

        /**
         * 组队开始时间
         */
        var createdAt: String? = ""
        /**
         * 团队总贡献算力
         */
        var team_trade :String? =""

        var team_mining :String? =""

        /**
         * 个人总贡献算力
         */
        var personal_mining :String? =""

        var left_mining :String? =""

        var letf_day :String? =""
    }

}
