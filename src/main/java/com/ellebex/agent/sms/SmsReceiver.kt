package com.ellebex.agent.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.util.Log
import app.payment.IngestStatus
import app.payment.SmsCaptureProcessor
import com.ellebex.agent.AgentApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives SMS_RECEIVED, joins the parts of each sender's message and hands every message to
 * the capture processor off the main thread.
 */
class SmsReceiver : BroadcastReceiver() {
    private lateinit var captureProcessor: SmsCaptureProcessor

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent) ?: return
        // Parts of one multi-part message share the sender; their bodies are joined in order.
        val bodies = LinkedHashMap<String, StringBuilder>()
        val receivedAt = HashMap<String, Long>()
        for (part in parts) {
            // A part without an address is filed under the empty sender.
            val sender = part.displayOriginatingAddress ?: ""
            bodies.getOrPut(sender) { StringBuilder() }.append(part.displayMessageBody ?: "")
            // Each message keeps the timestamp of its first part.
            receivedAt.putIfAbsent(sender, part.timestampMillis)
        }
        captureProcessor = (context.applicationContext as AgentApplication).captureProcessor
        // goAsync keeps the broadcast alive past onReceive. The finally block calls finish even
        // when processing throws.
        val pendingResult = goAsync()
        scope.launch {
            try {
                for ((sender, body) in bodies) {
                    // getValue cannot fail: every key in bodies was also put in receivedAt.
                    processCapture(sender, body.toString(), receivedAt.getValue(sender))
                }
            } finally {
                pendingResult.finish()
            }
        }
    }

    suspend fun processCapture(sender: String, message: String, receivedAtMs: Long): IngestStatus {
        val status = captureProcessor.process(sender, message, receivedAtMs)
        Log.i(TAG, "SMS from $sender: $status")
        return status
    }

    companion object {
        private const val TAG = "SmsReceiver"
        /**
         * This scope is shared by every receiver instance. SupervisorJob stops one failed launch
         * from cancelling the others.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
