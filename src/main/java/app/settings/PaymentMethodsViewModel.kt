/*
 * Holds the switch list for the payment-methods screen and a stream of one-off outcome messages.
 * The list is always rebuilt from saved preferences: only registry methods whose code is in the
 * saved allowed set appear, each marked enabled if its code is among the saved enabled codes.
 * setEnabled and refreshFromServer both write preferences first and then rebuild, so the screen
 * reflects what was stored.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AgentPreferences
import app.sync.SmsApiClient
import app.payment.PaymentMethodRegistry
import app.sync.PaymentMethodsSuccess
import app.sync.PaymentMethodsTransientError
import app.sync.StatusPermanentError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentMethodsViewModel(
    private val configStore: AgentPreferences,
    private val apiClient: SmsApiClient
) : ViewModel() {
    /**
     * Starts empty and not refreshing until init fills it.
     */
    private val _state = MutableStateFlow(PaymentMethodsState(emptyList(), refreshing = false))
    val state = _state.asStateFlow()

    /**
     * With no replay or buffer, emit waits for current collectors; if none is collecting, the
     * message is dropped.
     */
    private val _messages = MutableSharedFlow<String>(onBufferOverflow = BufferOverflow.SUSPEND)
    val messages = _messages.asSharedFlow()

    /**
     * Fills the list at construction, so the first collector sees the saved methods instead of an
     * empty list.
     */
    init {
        refreshAllowed(_state.value.refreshing)
    }

    /**
     * The argument only sets the refreshing flag; everything else comes from preferences. Example:
     * allowed {A, B}, enabled {B}, registry order A, B, C gives A off, then B on; C is left out.
     * The order follows the registry.
     */
    fun refreshAllowed(refreshing: Boolean) {
        _state.update {
            // A missing allowed set becomes empty, so no methods are listed.
            val allowed = configStore.preferences
                .getStringSet("allowed_payment_method_codes", emptySet())
                ?.toSet() ?: emptySet()
            val enabled = configStore.enabledPaymentMethodCodes
            PaymentMethodsState(
                methods = PaymentMethodRegistry.paymentMethods.filter { allowed.contains(it.code) }.map { definition ->
                    PaymentMethodToggleState(
                        code = definition.code,
                        displayName = definition.displayName,
                        trustedSenders = definition.trustedSenders,
                        enabled = definition.code in enabled
                    )
                },
                refreshing = refreshing
            )
        }
    }

    /** Saves the switch of one method; the list is rebuilt from what was saved. */
    fun setEnabled(code: String, enabled: Boolean) {
        // Saved before rebuilding because refreshAllowed reads the enabled codes back from
        // configStore.
        configStore.enabledPaymentMethodCodes =
            if (enabled) configStore.enabledPaymentMethodCodes + code else configStore.enabledPaymentMethodCodes - code
        refreshAllowed(_state.value.refreshing)
    }

    /** Asks the server for the allowed methods, saves them, re-lists and reports the outcome. */
    fun refreshFromServer() {
        // Without a saved config, nothing happens: the refreshing flag stays the same and no
        // message is sent.
        val config = configStore.loadConfig() ?: return
        // Sets the flag before the request starts, so the screen shows refreshing at once.
        refreshAllowed(true)
        viewModelScope.launch {
            // Only a success changes the saved allowed codes. Both error types and any other
            // result leave them as they were and only choose the message.
            val message = when (val result = apiClient.fetchPaymentMethods(config)) {
                is PaymentMethodsSuccess -> {
                    configStore.saveAllowedPaymentMethods(
                        result.allowedPaymentMethodCodes, PaymentMethodRegistry.getPaymentMethodCodes()
                    )
                    "Payment methods updated"
                }
                is PaymentMethodsTransientError -> "Server unreachable: ${result.message}"
                is StatusPermanentError -> "Refused by the server: ${result.message}"
                else -> "Unexpected answer"
            }
            // The list is rebuilt with refreshing off before the message goes out, so collectors
            // see the updated switches first.
            refreshAllowed(false)
            _messages.emit(message)
        }
    }
}
