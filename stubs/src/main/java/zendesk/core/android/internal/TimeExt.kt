// Stand-in for the Zendesk messaging SDK (not served by any registry): a local date-time as Unix time
// in milliseconds (in the device's zone).
package zendesk.core.android.internal

import java.time.LocalDateTime
import java.time.ZoneId

fun LocalDateTime.toUnixTimeStamp(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
