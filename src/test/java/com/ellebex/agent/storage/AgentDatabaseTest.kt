package com.ellebex.agent.storage

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.config.DashboardStatsRow
import app.config.RecordOutcome
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgentDatabaseTest {
    /**
     * Each test gets its own database instance, closed again in close() after the test.
     */
    private val database = AgentDatabase_Impl(RuntimeEnvironment.getApplication(), null)
    private val dao = database.outboundSmsDao()

    @After
    fun close() = database.close()

    private fun event(externalId: String, status: RecordOutcome = RecordOutcome.PENDING, createdAtMs: Long = 1_000) =
        OutboundSmsEvent(externalEventId = externalId, sender = "bKash", message = "TrxID $externalId", receivedAt = "2026-01-01T00:00:00Z",
            deliveryStatus = status, createdAtMs = createdAtMs, parsedTrxId = "T-$externalId")

    /**
     * Reads a row back through recentEvents(100), which covers every row these tests insert;
     * single throws if the id is missing or appears twice.
     */
    private fun stored(id: Long) = runBlocking { dao.recentEvents(100).single { it.localId == id } }

    @Test
    fun insertReadsBackWholeAndRefusesAClashingExternalId() = runBlocking {
        val event = OutboundSmsEvent(0, "ext-1", "bKash", "msg", "at", RecordOutcome.ACCEPTED_FIRST_SEEN, 2, "e", 5, "TRX1", "BKASH_PAYMENT",
            "bKash Payment", "T6", "ref", "017", "10.00", "01/12/2026", "srv", "RECEIVED", "d", "m", "f", "r", "pi", "u", "n")
        val id = dao.insertEvent(event)
        // Compares every field, so a column bound to the wrong field fails here; only the
        // generated localId may differ from what was inserted.
        assertEquals(event.copy(localId = id), dao.findEventByTrxId("TRX1"))
        // A second row with the same externalEventId is ignored and gives -1 instead of throwing.
        assertEquals(-1L, dao.insertEvent(event(externalId = "ext-1")))
    }

    @Test
    fun updateDeliveryStatusWithAndWithoutError() = runBlocking {
        val id = dao.insertEvent(event("a"))
        dao.updateDeliveryStatus(id, RecordOutcome.FAILED, "timeout")
        assertEquals(RecordOutcome.FAILED to "timeout", stored(id).let { it.deliveryStatus to it.lastError })
        // Leaving out the error clears lastError to null rather than keeping "timeout".
        dao.updateDeliveryStatus(id, RecordOutcome.IN_FLIGHT)
        assertEquals(RecordOutcome.IN_FLIGHT to null, stored(id).let { it.deliveryStatus to it.lastError })
    }

    @Test
    fun updateServerStatusEndsPendingServerStatusOnAFinalStatus() = runBlocking {
        val id = dao.insertEvent(event("a"))
        dao.markDelivered(id, "srv-1", "RECEIVED")
        // A delivered event waits in pendingServerStatusEvents until the server reports on it.
        assertEquals(listOf(id), dao.pendingServerStatusEvents().map { it.localId })
        dao.updateServerStatus(serverStatus = "PROCESSED", serverDeliveryStatus = "DELIVERED", serverMatchStatus = "MATCHED", serverFailureReason = null,
            serverRejectionReason = null, serverPaymentIntentId = "pi-1", serverUpdatedAt = "now", parsedTxnId = null, parsedReference = "ref-1",
            notifiedServerStatus = "MATCHED", serverEventId = "srv-1")
        // After this update the event no longer waits for a server status.
        assertEquals(emptyList<OutboundSmsEvent>(), dao.pendingServerStatusEvents())
        val event = stored(id)
        // A null parsedTxnId leaves the stored parsedTrxId "T-a" as it was, while parsedReference
        // is overwritten.
        assertEquals(listOf("PROCESSED", "MATCHED", "pi-1", "T-a", "ref-1", "MATCHED"),
            listOf(event.serverStatus, event.serverMatchStatus, event.serverPaymentIntentId, event.parsedTrxId, event.parsedReference, event.lastNotifiedServerStatus))
    }

    @Test
    fun resetExhaustedForRedeliveryTakesOnlyOldFailedEvents() = runBlocking {
        val old = dao.insertEvent(event("old", RecordOutcome.FAILED, 1_000))
        val recent = dao.insertEvent(event("recent", RecordOutcome.FAILED, 5_000))
        val delivered = dao.insertEvent(event("delivered", RecordOutcome.DELIVERED, 1_000))
        // Raises retryCount and sets lastError, so the reset below must bring them back to 0 and
        // null.
        dao.recordRetry(old, "boom")
        // Cutoff 3_000: "old" (created at 1_000) is reset, "recent" (5_000) stays FAILED, and the
        // DELIVERED row is left alone although it is old.
        dao.resetExhaustedForRedelivery(3_000)
        val reset = stored(old)
        assertEquals(Triple(RecordOutcome.PENDING, 0, null), Triple(reset.deliveryStatus, reset.retryCount, reset.lastError))
        assertEquals(RecordOutcome.FAILED, stored(recent).deliveryStatus)
        assertEquals(RecordOutcome.DELIVERED, stored(delivered).deliveryStatus)
        assertEquals(listOf(old), dao.deliverableEvents().map { it.localId })
    }

    @Test
    fun dashboardStatsCountsDeliveredFailedAndQueued() = runBlocking {
        assertEquals(DashboardStatsRow(0, 0, 0), dao.dashboardStats())
        // Inserts one event per RecordOutcome entry, using the entry name as a unique external id.
        // Adding an entry can change the counts below.
        RecordOutcome.entries.forEach { dao.insertEvent(event(it.name, it)) }
        assertEquals(DashboardStatsRow(1, 1, 3), dao.dashboardStats())
    }

    @Test
    fun openingATableThatLacksAColumnFailsValidation() {
        val context = RuntimeEnvironment.getApplication()
        // Builds a version 6 file whose table has only local_id, so schema validation must find
        // columns missing.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `outbound_sms_events` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            it.version = 6
        }
        val error = runCatching { AgentDatabase_Impl(context, "old.db") }.exceptionOrNull()
        // The error must be an IllegalStateException whose message starts with the table name and
        // the entity class.
        assertTrue(error is IllegalStateException && error.message!!.startsWith("outbound_sms_events(com.ellebex.agent.storage.OutboundSmsEvent)"))
    }
}
