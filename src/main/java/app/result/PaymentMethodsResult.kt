package app.result

/**
 * Result of a payment methods request: app.sync.PaymentMethodsSuccess,
 * PaymentMethodsTransientError or StatusPermanentError.
 */
abstract class PaymentMethodsResult
