// Stand-in for the Zendesk messaging SDK (not served by any registry): what identifies the messaging
// channel; passed between screens as a query string.
package zendesk.android

import android.net.Uri

data class ZendeskCredentials(val channelKey: String) {
    companion object {
        private const val CHANNEL_KEY = "channelKey"

        @JvmStatic
        fun toQuery(credentials: ZendeskCredentials): String =
            Uri.Builder().appendQueryParameter(CHANNEL_KEY, credentials.channelKey).build().encodedQuery ?: ""

        @JvmStatic
        fun fromQuery(query: String): ZendeskCredentials? =
            Uri.parse("?" + query).getQueryParameter(CHANNEL_KEY)?.let { ZendeskCredentials(it) }
    }
}
