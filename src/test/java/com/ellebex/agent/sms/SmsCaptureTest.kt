package com.ellebex.agent.sms

import android.content.Intent
import android.os.Looper.getMainLooper
import android.provider.Telephony
import app.config.RecordOutcome
import app.payment.IngestStatus
import app.payment.PaymentMethodRegistry
import com.ellebex.agent.AgentApplication
import com.ellebex.agent.storage.OutboundSmsEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class SmsCaptureTest {
    private val app = RuntimeEnvironment.getApplication() as AgentApplication
    private val payment = "You have received payment Tk 80 from 01712345678. Fee Tk 0. Balance Tk 1,330.00. TrxID PAY77 at 01/12/2026 10:31"

    init {
        // Send money is allowed but not enabled, so its payments are recorded as ignored with the
        // disabled reason.
        app.preferences.saveAllowedPaymentMethods(setOf("BKASH_PAYMENT", "BKASH_SEND_MONEY"), PaymentMethodRegistry.getPaymentMethodCodes())
        app.preferences.enabledPaymentMethodCodes = setOf("BKASH_PAYMENT")
    }

    /** SMS-DELIVER PDUs from an alphanumeric sender, UCS-2, sent 2026-01-12 10:30:00 UTC; split in two parts when long. */
    private fun pdus(sender: String, text: String): List<ByteArray> {
        // One UCS-2 part holds 70 characters (140 bytes). With the 6-byte header, a part holds 67:
        // 6 + 67 × 2 = 140.
        val parts = if (text.length <= 70) listOf(text) else text.chunked(67)
        return parts.mapIndexed { i, part ->
            val udh = if (parts.size == 1) ByteArray(0) else byteArrayOf(5, 0, 3, 42, parts.size.toByte(), (i + 1).toByte())
            // Seven bits per character, packed from the low bit: "PROMO" is 35 bits, so (35 + 7) /
            // 8 = 5 bytes.
            val address = ByteArray((sender.length * 7 + 7) / 8)
            sender.forEachIndexed { j, c ->
                val bit = j * 7
                val v = c.code shl (bit % 8)
                address[bit / 8] = (address[bit / 8].toInt() or (v and 0xFF)).toByte()
                // A character that straddles a byte boundary spills its high bits into the next
                // byte.
                if (v > 0xFF) address[bit / 8 + 1] = (address[bit / 8 + 1].toInt() or (v shr 8)).toByte()
            }
            val ud = udh + part.toByteArray(Charsets.UTF_16BE)
            ByteArrayOutputStream().apply {
                // The length counts semi-octets of the packed address, for example (35 + 3) / 4 =
                // 9 for five characters.
                write(byteArrayOf(0, if (parts.size == 1) 0x04 else 0x44, ((sender.length * 7 + 3) / 4).toByte(), 0xD0.toByte()))
                write(address)
                // For UCS-2 data the user data length counts bytes, header included.
                write(byteArrayOf(0, 0x08, 0x62, 0x10, 0x21, 0x01, 0x03, 0, 0, ud.size.toByte()))
                write(ud)
            }.toByteArray()
        }
    }

    /** Broadcasts one SMS_RECEIVED intent and waits until [count] events are stored; oldest first. */
    private fun receive(count: Int, pdus: List<ByteArray>): List<OutboundSmsEvent> {
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", pdus.toTypedArray<Any>()).putExtra("format", "3gpp"))
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(getMainLooper()).idle()
            val events = runBlocking { app.dao.recentEvents(50) }
            // Past the deadline, whatever is stored is returned, so a missing event fails the
            // assertion instead of hanging. Sorting by localId puts the oldest first.
            if (events.size >= count || System.currentTimeMillis() > deadline) return events.sortedBy { it.localId }
            Thread.sleep(20)
        }
    }

    private fun OutboundSmsEvent.outcome() = listOf(sender, deliveryStatus, lastError, paymentMethodCode, parsedTrxId)

    @Test
    fun multiPartPaymentIsStoredOnceAndItsTrxIdAgainIsRecordedAsDuplicate() {
        // The payment is longer than 70 characters, so it arrives in two parts that must be joined
        // before parsing.
        val accepted = receive(1, pdus("bKash", payment)).single()
        assertEquals(
            listOf("bKash", payment, "2026-01-12T10:30:00Z", RecordOutcome.ACCEPTED_FIRST_SEEN, null, "BKASH_PAYMENT", "bKash Payment",
                "BKASH_PAYMENT_NO_REF", "PAY77", null, "01712345678", "80", "01/12/2026 10:31"),
            with(accepted) {
                listOf(sender, message, receivedAt, deliveryStatus, lastError, paymentMethodCode, paymentMethodName,
                    templateId, parsedTrxId, parsedReference, parsedCustomerPhone, parsedAmount, parsedSmsTimestamp)
            }
        )
        // The same payment again gives a second record marked as a duplicate, not a second
        // accepted one.
        val events = receive(2, pdus("bKash", payment))
        assertEquals(
            listOf(accepted.outcome(), listOf("bKash", RecordOutcome.IGNORED_DUPLICATE_TRXID, "duplicate_trx_id:PAY77", "BKASH_PAYMENT", "PAY77")),
            events.map { it.outcome() }
        )
        // Lookup by TrxID returns the accepted record, not the duplicate.
        assertEquals(accepted, runBlocking { app.dao.findEventByTrxId("PAY77") })
    }

    @Test
    fun everyOtherSmsIsRecordedAsIgnoredWithItsReason() {
        // One intent with parts from two senders: the empty sender is dropped unrecorded, the other handled on its own.
        receive(1, pdus("", payment) + pdus("PROMO", payment))
        // Counts are cumulative: each receive waits for the total stored so far.
        receive(2, pdus("bKash", "Your bKash OTP is 123456. Do not share it."))
        val events = receive(3, pdus("bKash", "You have received Tk 500.00 from 01812345678. Fee Tk 0.00. Balance Tk 2,500.00. TrxID BKS790 at 02/12/2026 11:46"))
        assertEquals(
            listOf(
                listOf("PROMO", RecordOutcome.SPAM_UNTRUSTED_SENDER, "untrusted_sender", null, null),
                listOf("bKash", RecordOutcome.IGNORED_UNPARSEABLE, "unparseable", null, null),
                listOf("bKash", RecordOutcome.IGNORED, "payment_method_disabled:BKASH_SEND_MONEY", "BKASH_SEND_MONEY", "BKS790")
            ),
            events.map { it.outcome() }
        )
        // Called directly, an empty sender is refused before anything is stored, so the count
        // stays at 3.
        assertEquals(IngestStatus.EMPTY_SENDER, runBlocking { app.captureProcessor.process("", payment, 0) })
        assertEquals(3, runBlocking { app.dao.recentEvents(50) }.size)
    }
}
