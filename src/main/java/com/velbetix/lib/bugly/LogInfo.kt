/*
 * Builds text snapshots of thread state, and a map of form fields from an OkHttp request, in the
 * shapes the network report in CrashReportManager accepts as extra data.
 */
package com.velbetix.lib.bugly

import com.velbetix.lib.common.utils.thread.ExecutorUtils
import okhttp3.FormBody
import okhttp3.Request
import kotlin.jvm.JvmStatic

object LogInfo {
    @JvmStatic
    fun getAllThreadInfo(): String {
        val builder: StringBuilder = StringBuilder()
        val stackTracesMap: MutableMap<Thread, Array<StackTraceElement>> =
            Thread.getAllStackTraces()
        //拼接每个线程名及其调用栈的文件名
        for (key: Thread in stackTracesMap.keys) {
            val stackInfoValue = stackTracesMap[key]
            builder.append(key.name + ":")
            stackInfoValue?.let {
                for (st in stackInfoValue) {
                    builder.append(st.fileName)
                }
            }
        }
        return "allTTraceSize=" + stackTracesMap.size + "," + builder
    }

    @JvmStatic
    fun getCurrentThreadInfo(): String {
        val currentThread = Thread.currentThread()
        // Thread.activeCount covers only the current thread's group. The pool figures come from
        // ExecutorUtils.
        return "TActiveCount=" + Thread.activeCount() +",GlobalActiveCount=" + ExecutorUtils.activeCount+
                ",GlobalTaskCount=" + ExecutorUtils.taskCount+",cTInfo:" + currentThread
    }

    @JvmStatic
    fun getRequestInfo(request: Request): Map<String, Any>? {
        val requestBody = request.body
        // Only form bodies are read, and JSON, multipart or missing bodies give null. A repeated
        // field name keeps its last value.
        if (requestBody != null && requestBody is FormBody) {
            val map = HashMap<String, Any>()
            val formBody: FormBody = requestBody as FormBody
            val size = formBody.size
            for (i in 0 until size) {
                map[formBody.name(i)] = formBody.value(i)
            }
            return map
        }
        return null
    }
}
