package app.settings

/** What the payment methods screen lists, and whether a refresh from the server is running. */
data class PaymentMethodsState(
    val methods: List<PaymentMethodToggleState>,
    val refreshing: Boolean
)

/** One allowed payment method and whether the user has switched it on. */
data class PaymentMethodToggleState(
    val code: String,
    val displayName: String,
    val trustedSenders: Set<String>,
    val enabled: Boolean
)
