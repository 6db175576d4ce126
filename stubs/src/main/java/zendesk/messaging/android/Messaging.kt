// Stand-in for the Zendesk messaging SDK (not served by any registry): the messaging part: opens the
// messaging screen; DefaultMessagingFactory makes it.
package zendesk.messaging.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import zendesk.android.ZendeskCredentials
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.messaging.android.internal.messagingscreen.setCredentials

interface Messaging {
    fun showMessaging(context: Context)
}

fun interface MessagingFactory {
    fun create(context: Context, credentials: ZendeskCredentials): Messaging
}

class DefaultMessagingFactory : MessagingFactory {
    override fun create(context: Context, credentials: ZendeskCredentials): Messaging = object : Messaging {
        override fun showMessaging(context: Context) {
            val intent = Intent(context, MessagingActivity::class.java)
            intent.setCredentials(ZendeskCredentials.toQuery(credentials))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
