// Stand-in for the Reword library (not served by any registry): the ViewPump interceptor that hands
// every inflated view to Reword's transformers.
package dev.b3nedikt.reword

import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object RewordInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view
        val attrs = result.attrs
        if (view != null && attrs != null) Reword.reword(view, attrs)
        return result
    }
}
