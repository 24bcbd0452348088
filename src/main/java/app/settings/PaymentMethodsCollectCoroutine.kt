package app.settings

import com.ellebex.agent.ui.PaymentMethodsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards the payment-methods view model's state (variant 0)
 * or its messages (any other variant) to the activity.
 */
class PaymentMethodsCollectCoroutine(
    private val activity: PaymentMethodsActivity,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The variant picks which flow is collected. The matching collector variant decides how each
     * value is handled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> activity.viewModel.state.collect(PaymentMethodsCollector(activity, 0))
            else -> activity.viewModel.messages.collect(PaymentMethodsCollector(activity, 1))
        }
    }
}
