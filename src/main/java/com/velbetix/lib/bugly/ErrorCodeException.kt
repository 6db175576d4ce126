/*
 * Plain Exception subclass with the standard constructors. CrashReportManager wraps its
 * code-and-url reports in it, which gives them a type of their own.
 */
package com.velbetix.lib.bugly

class ErrorCodeException : Exception {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean,
    ) : super(message, cause, enableSuppression, writableStackTrace)
}
