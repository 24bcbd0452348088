package app.payment

import app.config.AgentPreferences
import app.config.RecordOutcome
import app.sync.SmsQueueManager
import java.time.Instant

/**
 * Decides what happens to one incoming SMS: queued for the backend when a trusted sender's
 * template parses it and its method is enabled, otherwise recorded as ignored with its reason.
 */
class SmsCaptureProcessor(
    private val queueManager: SmsQueueManager,
    private val configStore: AgentPreferences
) {
    suspend fun process(sender: String, message: String, receivedAtMs: Long): IngestStatus {
        if (sender.isBlank()) {
            return IngestStatus.EMPTY_SENDER
        }
        val receivedAt = Instant.ofEpochMilli(receivedAtMs)
        val methods = PaymentMethodRegistry.findMethodsForSender(sender)
        if (methods.isEmpty()) {
            queueManager.recordIgnoredSms(sender, message, receivedAt, RecordOutcome.SPAM_UNTRUSTED_SENDER, "untrusted_sender", null)
            return IngestStatus.UNTRUSTED_SENDER
        }
        val parsed = methods.asSequence()
            .flatMap { it.templates.asSequence() }
            .firstNotNullOfOrNull { template ->
                template.pattern.find(message)?.let { template.parseMatch.invoke(it) as ParsedPaymentMatch }
            }
        if (parsed == null) {
            queueManager.recordIgnoredSms(sender, message, receivedAt, RecordOutcome.IGNORED_UNPARSEABLE, "unparseable", null)
            return IngestStatus.UNPARSEABLE
        }
        if (parsed.paymentMethodCode !in configStore.enabledPaymentMethodCodes) {
            queueManager.recordIgnoredSms(
                sender, message, receivedAt, RecordOutcome.IGNORED,
                "payment_method_disabled:${parsed.paymentMethodCode}", parsed
            )
            return IngestStatus.PAYMENT_METHOD_DISABLED
        }
        return queueManager.queueSms(sender, message, receivedAt, parsed)
    }
}
