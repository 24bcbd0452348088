package app.settings

import com.ellebex.agent.ui.PaymentMethodsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards the payment-methods view model's state (variant 0)
 * or its shared events (any other variant) to the activity.
 */
class PaymentMethodsCollector2(
    private val activity: PaymentMethodsActivity,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The variant picks which flow is collected. The matching collector variant decides how each
     * value is handled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> activity.viewModel.config.collect(PaymentMethodsCollector(activity, 0))
            else -> activity.viewModel.methods.collect(PaymentMethodsCollector(activity, 1))
        }
    }
}
