package app.common

import android.database.Cursor

/** Stand-in for Room's cursor helper: v = the index of a column, throwing when the cursor lacks it. */
object d_2 {
    /**
     * Unlike Room's helper, no retry with the name in backticks.
     */
    @JvmStatic fun v(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}
