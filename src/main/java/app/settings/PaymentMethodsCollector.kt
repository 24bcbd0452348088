package app.settings

import com.ellebex.agent.ui.PaymentMethodsActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the payment-methods view model's values to the activity: variant 0 receives the list
 * state, any other variant the messages.
 */
class PaymentMethodsCollector(
    private val activity: PaymentMethodsActivity,
    private val variant: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (variant) {
            0 -> activity.render(value as PaymentMethodsState)
            else -> activity.showMessage(value as String)
        }
    }
}
