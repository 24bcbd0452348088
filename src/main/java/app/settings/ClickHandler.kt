/*
 * Handles clicks in one of two ways, chosen by mode. Mode 0 copies a transaction id from the event
 * detail screen to the clipboard. Any other mode opens the event detail screen from the main
 * screen for one OutboundSmsEvent. The untyped primary and secondary are cast on every click, so a
 * wrong pairing only fails when the view is tapped.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.ellebex.agent.storage.OutboundSmsEvent
import com.ellebex.agent.ui.EventDetailActivity
import com.ellebex.agent.ui.MainActivity

/**
 * Callers must pass (String, EventDetailActivity) for mode 0 and (MainActivity, OutboundSmsEvent)
 * for every other mode; any other pairing throws ClassCastException inside onClick.
 */
class ClickHandler(
    private val mode: Int,
    private val primary: Any,
    private val secondary: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val trxId = primary as String
                val activity = secondary as EventDetailActivity
                // When the id is the literal "--", the click does nothing: no clip is set and no
                // toast is shown.
                if (trxId != "--") {
                    val clipboard =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText("Transaction ID", trxId)
                    )
                    Toast.makeText(activity, "Transaction ID copied", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val activity = primary as MainActivity
                val event = secondary as OutboundSmsEvent
                // Each field goes into an "extra_*" key that EventDetailActivity must read by the
                // same name. Nullable server fields fall back to "" so the reader gets a string,
                // while lastError and message are put as they are.
                val intent = Intent(activity, EventDetailActivity::class.java).apply {
                    putExtra("extra_status", event.deliveryStatus.name)
                    // Timestamps are formatted to text here, so the detail screen receives display
                    // strings rather than raw values.
                    putExtra("extra_created_at", formatTimestamp(event.createdAtMs))
                    putExtra("extra_received_at", formatTimestampString(event.receivedAt))
                    // The phone, trxId and amount come from MainActivity's resolvers rather than
                    // raw event fields, so the detail screen shows the same values as the main
                    // list.
                    putExtra("extra_sender", MainActivity.resolveCustomerPhone(event))
                    putExtra("extra_payment_method_name", event.paymentMethodName ?: "")
                    // Device id is read from the main view model's current state at click time,
                    // not from the event.
                    putExtra(
                        "extra_device_id",
                        activity.viewModel.state.value.deviceId
                    )
                    putExtra("extra_retry_count", event.retryCount)
                    putExtra("extra_error", event.lastError)
                    putExtra("extra_message", event.message)
                    putExtra("extra_trx_id", MainActivity.resolveTrxId(event))
                    putExtra("extra_amount", MainActivity.resolveAmount(event) ?: "")
                    putExtra("extra_parsed_reference", event.parsedReference ?: "")
                    putExtra("extra_server_status", event.serverStatus ?: "")
                    putExtra(
                        "extra_server_delivery_status",
                        event.serverDeliveryStatus ?: ""
                    )
                    putExtra(
                        "extra_server_match_status",
                        event.serverMatchStatus ?: ""
                    )
                    putExtra(
                        "extra_server_failure_reason",
                        event.serverFailureReason ?: ""
                    )
                    putExtra(
                        "extra_server_rejection_reason",
                        event.serverRejectionReason ?: ""
                    )
                    putExtra(
                        "extra_server_updated_at",
                        formatTimestampString(event.serverUpdatedAt)
                    )
                    // localId is put with its own type, so the detail screen must read it with the
                    // matching getter.
                    putExtra("extra_local_id", event.localId)
                }
                activity.startActivity(intent)
            }
        }
    }
}
