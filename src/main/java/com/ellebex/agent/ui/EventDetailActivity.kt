package com.ellebex.agent.ui

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import app.settings.ClickHandler
import app.sync.SmsStatusText
import com.ellebex.agent.R

/** Shows one stored event as MainActivity's row click sends it, and copies its TrxID. */
class EventDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail)
        // The match status takes precedence over the server status. An empty or missing extra
        // falls through to the next, and when both are empty the status is null.
        val serverStatus = extra("extra_server_match_status").ifEmpty { extra("extra_server_status") }.ifEmpty { null }
        text(R.id.statusLabelText, SmsStatusText.statusLabel(serverStatus))
        text(
            R.id.statusDescriptionText,
            SmsStatusText.describeStatus(
                serverStatus,
                extra("extra_server_failure_reason").ifEmpty { null },
                extra("extra_server_rejection_reason").ifEmpty { null }
            )
        )
        val trxId = extra("extra_trx_id")
        text(R.id.trxIdText, getString(R.string.detail_trx_id, trxId))
        text(R.id.amountText, getString(R.string.detail_amount, extra("extra_amount")))
        text(R.id.paymentMethodText, getString(R.string.detail_payment_method, extra("extra_payment_method_name")))
        text(R.id.senderText, getString(R.string.detail_sender, extra("extra_sender")))
        text(R.id.referenceText, getString(R.string.detail_reference, extra("extra_parsed_reference")))
        text(R.id.receivedAtText, getString(R.string.detail_received_at, extra("extra_received_at")))
        text(R.id.createdAtText, getString(R.string.detail_created_at, extra("extra_created_at")))
        text(R.id.deliveryStatusText, getString(R.string.detail_delivery_status, extra("extra_status")))
        // A missing count shows 0.
        text(R.id.retryCountText, getString(R.string.detail_retry_count, intent.getIntExtra("extra_retry_count", 0)))
        text(R.id.errorText, getString(R.string.detail_error, extra("extra_error")))
        text(R.id.serverStatusText, getString(R.string.detail_server_status, extra("extra_server_status")))
        text(R.id.serverDeliveryStatusText, getString(R.string.detail_server_delivery_status, extra("extra_server_delivery_status")))
        text(R.id.serverMatchStatusText, getString(R.string.detail_server_match_status, extra("extra_server_match_status")))
        text(R.id.serverFailureReasonText, getString(R.string.detail_server_failure_reason, extra("extra_server_failure_reason")))
        text(R.id.serverRejectionReasonText, getString(R.string.detail_server_rejection_reason, extra("extra_server_rejection_reason")))
        text(R.id.serverUpdatedAtText, getString(R.string.detail_server_updated_at, extra("extra_server_updated_at")))
        text(R.id.deviceIdText, getString(R.string.detail_device_id, extra("extra_device_id")))
        // A missing id shows 0.
        text(R.id.localIdText, getString(R.string.detail_local_id, intent.getLongExtra("extra_local_id", 0L)))
        text(R.id.messageText, getString(R.string.detail_message, extra("extra_message")))
        // The copy button gets the TrxID read above, which is empty when the extra was not sent.
        requireViewById<TextView>(R.id.copyButton).setOnClickListener(ClickHandler(0, trxId, this))
    }

    /**
     * A missing string extra reads as an empty string, so its detail line shows blank rather than
     * "null".
     */
    private fun extra(name: String): String = intent.getStringExtra(name) ?: ""

    private fun text(id: Int, value: String) {
        requireViewById<TextView>(id).text = value
    }
}
