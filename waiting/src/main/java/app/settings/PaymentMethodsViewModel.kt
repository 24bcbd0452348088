package app.settings

import androidx.lifecycle.ViewModel
import app.config.AgentPreferences
import app.sync.SmsApiClient
import app.payment.PaymentMethodRegistry
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Builds the toggle list from the payment methods the server allows, marking which ones the user
 * has enabled.
 */
class PaymentMethodsViewModel(
    private val configStore: AgentPreferences,
    private val apiClient: SmsApiClient
) : ViewModel() {
    private val _configFlow = MutableStateFlow(PaymentMethodsState(emptyList(), refreshing = false))
    val config = _configFlow.asStateFlow()

    /**
     * Has no buffer, so emitting suspends until collectors receive the value, and values with no
     * collector are lost.
     */
    private val _methodsFlow = MutableSharedFlow<String>(onBufferOverflow = BufferOverflow.SUSPEND)
    val methods = _methodsFlow.asSharedFlow()

    init {
        // Fills the list at creation with the current refreshing flag, which starts as false.
        refreshAllowed(_configFlow.value.refreshing)
    }

    /**
     * Only registry methods whose code is in the allowed set appear, in registry order. An empty
     * or missing stored set gives an empty list.
     */
    fun refreshAllowed(refreshing: Boolean) {
        _configFlow.update {
            val allowed = configStore.preferences
                .getStringSet("allowed_payment_method_codes", emptySet())
                ?.toSet() ?: emptySet()
            // An enabled code that is not in the allowed set is never shown.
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
}
