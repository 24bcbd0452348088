// Stand-in for Room's SQLite helper that runs one statement on a connection.
package v7

object q_2 {
    @JvmStatic
    fun c(connection: z1.a_2, sql: String) = connection.db.execSQL(sql)
}
