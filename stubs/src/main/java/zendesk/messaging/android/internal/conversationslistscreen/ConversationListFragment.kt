// Stand-in for the Zendesk messaging SDK (not served by any registry): the list of conversations; it
// starts a new one.
package zendesk.messaging.android.internal.conversationslistscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

class ConversationListFragment : Fragment() {
    companion object {
        private const val ARG_CREDENTIALS = "credentials"

        @JvmStatic
        fun newInstance(credentials: String): ConversationListFragment =
            ConversationListFragment().apply { arguments = Bundle().apply { putString(ARG_CREDENTIALS, credentials) } }
    }

    /**
     * Only a button that opens a new conversation is shown; no conversations are listed, unlike
     * the Zendesk SDK's list screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            text = "+"
            setOnClickListener {
                val credentials = requireArguments().getString(ARG_CREDENTIALS) ?: ""
                parentFragmentManager.beginTransaction()
                    .replace(this@ConversationListFragment.id, ConversationFragment.newInstance(credentials, null, null))
                    .addToBackStack(null)
                    .commit()
            }
        }
}
