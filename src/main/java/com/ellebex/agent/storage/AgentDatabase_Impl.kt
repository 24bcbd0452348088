package com.ellebex.agent.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.config.AgentDatabaseCallback
import app.config.OutboundSmsDao
import app.config.OutboundSmsDaoImpl

/**
 * The app's database, in the file [name] of the app's database folder (in memory when null). It
 * drives [AgentDatabaseCallback] as Room drives its open delegate: a new file gets its tables, a
 * file of another version is dropped and made anew, and every open validates the table first.
 */
class AgentDatabase_Impl(context: Context, name: String?) : p1.x_2() {
    /**
     * This must be declared before helper, which reads callback.version as it is constructed.
     */
    private val callback = AgentDatabaseCallback(this)

    private val helper = object : SQLiteOpenHelper(context, name, null, callback.version) {
        override fun onCreate(db: SQLiteDatabase) {
            val connection = z1.a_2(db)
            callback.a(connection)
            callback.r(connection)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = migrate(db)

        // Downgrade takes the same path as upgrade, so a version change in either direction runs
        // the same steps.
        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = migrate(db)

        private fun migrate(db: SQLiteDatabase) {
            val connection = z1.a_2(db)
            callback.c(connection)
            callback.a(connection)
            callback.u(connection)
        }

        override fun onOpen(db: SQLiteDatabase) {
            val connection = z1.a_2(db)
            val result = callback.v(connection)
            // A table that fails validation makes the open throw IllegalStateException with the
            // validation message.
            check(result.isValid) { result.message!! }
            callback.s(connection)
        }
    }

    private val dao = OutboundSmsDaoImpl(this)

    /**
     * Opening here runs onCreate, onUpgrade or onOpen inside the constructor, so a failed
     * validation surfaces when the database is built.
     */
    init {
        helper.writableDatabase
    }

    fun outboundSmsDao(): OutboundSmsDao = dao

    /** Takes the opened connection as the one that DAO blocks run on. */
    fun r(connection: z1.a_2) {
        this.connection = connection
    }

    fun close() = helper.close()
}
