// Stand-in for the Zendesk messaging SDK (not served by any registry): one conversation: the messages
// sent in it (kept for the app's run) and a field to write the next one.
package zendesk.messaging.android.internal.conversationscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.UUID

class ConversationFragment : Fragment() {
    companion object {
        private const val ARG_CREDENTIALS = "credentials"
        private const val ARG_CONVERSATION = "conversationId"
        private const val ARG_PROACTIVE = "proactiveId"
        private val conversations = HashMap<String, MutableList<String>>()

        @JvmStatic
        fun newInstance(credentials: String, conversationId: String?, proactiveId: Int?): ConversationFragment =
            ConversationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CREDENTIALS, credentials)
                    putString(ARG_CONVERSATION, conversationId ?: UUID.randomUUID().toString())
                    if (proactiveId != null) putInt(ARG_PROACTIVE, proactiveId)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val id = requireArguments().getString(ARG_CONVERSATION)!!
        val messages = synchronized(conversations) { conversations.getOrPut(id) { ArrayList() } }
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun show(text: String) = list.addView(TextView(context).apply { this.text = text })
        messages.forEach(::show)
        val input = EditText(context)
        val send = Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener {
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) {
                    // Messages go only into this in-memory map and are never sent anywhere, unlike
                    // the Zendesk SDK, which sends them to the support service.
                    synchronized(conversations) { messages.add(text) }
                    show(text)
                    input.text.clear()
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(context).apply { addView(list) }, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(LinearLayout(context).apply {
                addView(input, LinearLayout.LayoutParams(0, -2, 1f))
                addView(send)
            })
        }
    }
}
