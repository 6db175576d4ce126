// Stand-in for the Zendesk messaging SDK (not served by any registry): the messaging screen: shows the
// conversation named by the intent, else the list of conversations.
package zendesk.messaging.android.internal.messagingscreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import zendesk.messaging.android.internal.MessagingEntryPointHandler
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

const val CONVERSATION_ID = "CONVERSATION_ID"
private const val CREDENTIALS = "CREDENTIALS"

fun Intent.setCredentials(credentials: String) {
    putExtra(CREDENTIALS, credentials)
}

fun Intent.getCredentials(): String = getStringExtra(CREDENTIALS) ?: ""

class MessagingActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val model = ViewModelProvider(
            this,
            MessagingScreenViewModelFactory(MessagingEntryPointHandler(), this, intent.extras),
        )[MessagingScreenViewModel::class.java]
        if (savedInstanceState == null) {
            val credentials = intent.getCredentials()
            val screen = model.screen
            val fragment = if (screen is MessagingFragmentScreen.ConversationFragmentScreen) {
                ConversationFragment.newInstance(credentials, screen.conversationId, screen.proactiveId)
            } else {
                ConversationListFragment.newInstance(credentials)
            }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }
}
