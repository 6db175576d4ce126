// Stand-in for the Zendesk messaging SDK (not served by any registry): the entry point. initialize()
// checks the channel key and hands the instance to onSuccess on the main thread (there is no support
// server here, so nothing is fetched); its messaging opens the messaging screen.
package zendesk.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.messaging.android.Messaging
import zendesk.messaging.android.MessagingFactory

class Zendesk private constructor(
    val credentials: ZendeskCredentials,
    val messaging: Messaging,
) {
    companion object {
        private var current: Zendesk? = null

        /** The initialized instance; throws before initialize() succeeded. */
        @JvmStatic
        val instance: Zendesk
            get() = current ?: throw IllegalStateException("Zendesk.initialize has not succeeded")

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            onSuccess: (Zendesk) -> Unit,
            onError: (Throwable) -> Unit,
            messagingFactory: MessagingFactory = DefaultMessagingFactory(),
        ) {
            val main = Handler(Looper.getMainLooper())
            if (channelKey.isBlank()) {
                main.post { onError(IllegalArgumentException("Invalid channel key")) }
                return
            }
            val credentials = ZendeskCredentials(channelKey)
            val zendesk = Zendesk(credentials, messagingFactory.create(context.applicationContext, credentials))
            current = zendesk
            main.post { onSuccess(zendesk) }
        }
    }
}
