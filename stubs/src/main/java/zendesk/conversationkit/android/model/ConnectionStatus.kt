// Stand-in for the Zendesk messaging SDK (not served by any registry): the conversation kit's
// connection state.
package zendesk.conversationkit.android.model

enum class ConnectionStatus {
    CONNECTING_REALTIME, CONNECTED_REALTIME, DISCONNECTED
}
