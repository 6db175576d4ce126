// Stand-in for the Zendesk messaging SDK (not served by any registry): a message as reported to the app.
package zendesk.android.events

data class ZendeskMessage(val id: String, val text: String?)
