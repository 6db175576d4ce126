/*
 * Models one push notice record whose content field holds a JSON array of per-language entries.
 * The record also tracks a read status.
 */
package com.velbetix.account.model

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.utils.LanguageUtils

data class PushItemBean(
        var android: Int?,                  //是否为安卓API推送
        var push_type: Int?,                //推送账号类型
        var notice_type: Int?,              //公告类型
        var content: String?,               //正文
        var createdAt: String?,             //创建时间
        var id: Long?,                      // 数据id
        var alert_type_one: Long?,          //一级公告id
        var alert_type_two: Long?,          //二级公告id
        var lang: String?,                  //语言
        var platform: Int?,                 //推送平台
        var pushtime: String?,              //推送时间
        var status: Int?,                   //状态
        var notice_scope:Int?,              //通知类型
        var is_operate:Int?,                //是否运营
        var updatedAt: String?,             //更新时间
        var push_time: String?,             //推送时间
        var del_sign: String?,              //删除标识
        var push_flag: String?,             //推送标识
        var read_status: Int?               //状态标识
) {
    /**
     * The content is parsed again on every read, and the first entry whose lang equals
     * LanguageUtils.getLangForJson() is returned. For example, with entries for two languages
     * where only the second matches, the second entry is returned.
     */
    val content_: PushItemContentBean?
        get() {
            val contents: ArrayList<PushItemContentBean> = try {
                GsonUtils.getGson().fromJson<ArrayList<PushItemContentBean>?>(content, object : TypeToken<ArrayList<PushItemContentBean>>() {}.type)
            } catch (e: JsonParseException) {
                // Malformed JSON gives null here, as does a null result from Gson, and the elvis
                // then makes the getter return null.
                null
            } ?: return null
            for(bean in contents) {
                if(LanguageUtils.getLangForJson() == bean.lang){
                    return bean
                }
            }
            // Reached when no entry matches the current language, including when the array is
            // empty.
            return null
        }

    /**
     * Only 0 counts as unread, so a null or any other read_status value is treated as read.
     */
    fun isUnRead(): Boolean{
        return read_status == 0
    }

    /**
     * Marks the record read by setting read_status to 1, which makes isUnRead return false.
     */
    fun setReaded(){
        this.read_status = 1
    }

}
