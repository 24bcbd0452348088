package parsers

import app.payment.ParsedPaymentMatch
import app.payment.PaymentMethodRegistry

/**
 * Turns a template's regex match into a [ParsedPaymentMatch]. The index picks the template:
 * 6 to 11 are the six templates in registry order.
 */
class TemplateParser(private val index: Int) : (MatchResult) -> ParsedPaymentMatch {
    /**
     * Group 0 is the whole match, so the template fields start at group 1.
     */
    override fun invoke(match: MatchResult): ParsedPaymentMatch {
        val groups = match.groupValues
        return when (index) {
            // bKash payment and send money with a reference: amount, phone, reference, TrxID, time
            6 -> parsed(0, 0, groups[4], groups[3], groups[2], groups[1], groups[5])
            // Index 8 uses the same group layout as 6; only the method index, 1, differs.
            8 -> parsed(1, 0, groups[4], groups[3], groups[2], groups[1], groups[5])
            // bKash without a reference: amount, phone, TrxID, time
            7 -> parsed(0, 1, groups[3], null, groups[2], groups[1], groups[4])
            9 -> parsed(1, 1, groups[3], null, groups[2], groups[1], groups[4])
            // Nagad payment: amount, customer, TxnID, time
            10 -> parsed(2, 0, groups[3], null, groups[2], groups[1], groups[4])
            // Nagad send money: amount, sender, optional reference, TxnID, time
            11 -> parsed(3, 0, groups[4], groups[3], groups[2], groups[1], groups[5])
            else -> throw IllegalStateException("No template parser $index")
        }
    }

    /**
     * methodIndex and templateIndex must fall inside the registry lists, or the lookup throws
     * IndexOutOfBoundsException.
     */
    private fun parsed(
        methodIndex: Int,
        templateIndex: Int,
        trxId: String,
        reference: String?,
        customerPhone: String,
        amount: String,
        smsTimestamp: String
    ): ParsedPaymentMatch {
        val method = PaymentMethodRegistry.paymentMethods[methodIndex]
        // An optional group that took no part shows in groupValues as "", so an empty reference
        // becomes null.
        return ParsedPaymentMatch(
            method.code,
            method.displayName,
            method.templates[templateIndex].id,
            trxId,
            reference?.takeIf { it.isNotEmpty() },
            customerPhone,
            PaymentMethodRegistry.stripCommas(amount),
            smsTimestamp
        )
    }
}
