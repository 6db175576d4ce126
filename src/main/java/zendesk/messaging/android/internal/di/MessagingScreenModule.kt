/*
 * Supplies the messaging screen's view model factory to the Dagger graph. It passes the entry
 * point handler, the saved state registry owner and the default arguments straight to the
 * factory's constructor.
 */
package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import dagger.Module
import dagger.Provides
import zendesk.messaging.android.internal.MessagingEntryPointHandler
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenViewModelFactory

@Module
internal class MessagingScreenModule {

    /**
     * The default arguments may be null, and the value is forwarded exactly as received.
     */
    @Provides
    fun providesMessagingScreenViewModelFactory(
        messagingEntryPointHandler: MessagingEntryPointHandler,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ): MessagingScreenViewModelFactory =
        MessagingScreenViewModelFactory(
            messagingEntryPointHandler,
            savedStateRegistryOwner,
            defaultArgs
        )
}
