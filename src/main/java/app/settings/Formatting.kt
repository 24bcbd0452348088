package app.settings

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val timestampFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")

/** A stored epoch-millisecond time in the device's time zone. */
fun formatTimestamp(epochMs: Long): String =
    timestampFormat.format(Instant.ofEpochMilli(epochMs).atZone(ZoneId.systemDefault()))

/** A stored ISO-8601 instant in the device's time zone; "--" when absent, as given when unreadable. */
fun formatTimestampString(value: String?): String {
    if (value.isNullOrEmpty()) return "--"
    return try {
        formatTimestamp(Instant.parse(value).toEpochMilli())
    } catch (e: Exception) {
        value
    }
}
