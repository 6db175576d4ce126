// Stand-in for the Zendesk messaging SDK (not served by any registry): makes the view model of the
// messaging activity, which keeps the screen shown across re-creation.
package zendesk.messaging.android.internal.messagingscreen

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import zendesk.messaging.android.internal.MessagingEntryPointHandler

class MessagingScreenViewModel(handler: MessagingEntryPointHandler, state: SavedStateHandle) : ViewModel() {
    val screen: MessagingFragmentScreen = handler.firstScreen(state.get<String>(CONVERSATION_ID))
}

class MessagingScreenViewModelFactory(
    private val messagingEntryPointHandler: MessagingEntryPointHandler,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return MessagingScreenViewModel(messagingEntryPointHandler, handle) as T
    }
}
