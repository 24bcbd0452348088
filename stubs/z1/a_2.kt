// Stand-in for Room's SQLite connection: one open android.database.sqlite database.
package z1

import android.database.sqlite.SQLiteDatabase

class a_2(@JvmField val db: SQLiteDatabase)
