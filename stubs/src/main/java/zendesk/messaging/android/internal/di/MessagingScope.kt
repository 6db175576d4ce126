// Stand-in for the Zendesk messaging SDK (not served by any registry): the scope of the objects of one
// messaging screen.
package zendesk.messaging.android.internal.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MessagingScope
