// Stand-in for the Zendesk messaging SDK (not served by any registry): the connection state reported
// to the app (same names as the conversation kit's).
package zendesk.android.events

enum class ConnectionStatus {
    CONNECTING_REALTIME, CONNECTED_REALTIME, DISCONNECTED
}
