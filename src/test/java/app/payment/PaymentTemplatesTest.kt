package app.payment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentTemplatesTest {
    /**
     * Templates are tried in registry order and the first match wins. So a template that also
     * matches a later template's texts would take them over.
     */
    private fun parse(sender: String, text: String): ParsedPaymentMatch? =
        PaymentMethodRegistry.findMethodsForSender(sender).asSequence()
            .flatMap { it.templates.asSequence() }
            .firstNotNullOfOrNull { template -> template.pattern.find(text)?.let { template.parseMatch.invoke(it) as ParsedPaymentMatch } }

    private fun match(code: String, name: String, template: String, trxId: String, reference: String?, phone: String, amount: String, time: String) =
        ParsedPaymentMatch(code, name, template, trxId, reference, phone, amount, time)

    @Test
    fun eachTemplateParsesItsSms() {
        assertEquals(
            match("BKASH_PAYMENT", "bKash Payment", "BKASH_PAYMENT_WITH_REF", "ABC123XYZ", "Order42", "01712345678", "1250.00", "01/12/2026 10:30"),
            parse("bKash", "You have received payment Tk 1,250.00 from 01712345678. Ref Order42. Fee Tk 0.00. Balance Tk 12,500.00. TrxID ABC123XYZ at 01/12/2026 10:30")
        )
        // With no "Ref" part, the template without a reference matches, and the reference is null.
        assertEquals(
            match("BKASH_PAYMENT", "bKash Payment", "BKASH_PAYMENT_NO_REF", "PAY77", null, "01712345678", "80", "01/12/2026 10:31"),
            parse("bKash", "You have received payment Tk 80 from 01712345678. Fee Tk 0. Balance Tk 1,330.00. TrxID PAY77 at 01/12/2026 10:31")
        )
        // Grouping commas are removed wherever they sit: "1,25,000.50" becomes "125000.50".
        assertEquals(
            match("BKASH_SEND_MONEY", "bKash Send Money", "BKASH_SEND_MONEY_WITH_REF", "BKS789", "rent", "01812345678", "125000.50", "02/12/2026 11:45"),
            parse("bKash", "You have received Tk 1,25,000.50 from 01812345678. Ref rent. Fee Tk 0.00. Balance Tk 2,00,000.00. TrxID BKS789 at 02/12/2026 11:45")
        )
        // The TrxID keeps its lowercase letters as sent.
        assertEquals(
            match("BKASH_SEND_MONEY", "bKash Send Money", "BKASH_SEND_MONEY_NO_REF", "bks790", null, "01812345678", "500.00", "02/12/2026 11:46"),
            parse("bKash", "You have received Tk 500.00 from 01812345678. Fee Tk 0.00. Balance Tk 2,500.00. TrxID bks790 at 02/12/2026 11:46")
        )
        assertEquals(
            match("NAGAD_PAYMENT", "Nagad Payment", "NAGAD_PAYMENT_RECEIVED", "NGD111", null, "01912345678", "1500.00", "03/12/2026 09:15"),
            parse("NAGAD", "Payment Received. Amount: Tk 1,500.00 Customer: 01912345678 TxnID: NGD111 Balance: Tk 3,000.00 03/12/2026 09:15")
        )
        assertEquals(
            match("NAGAD_SEND_MONEY", "Nagad Send Money", "NAGAD_SEND_MONEY_RECEIVED", "NGD222", "gift", "01612345678", "750", "04/12/2026 08:00"),
            parse("NAGAD", "Money Received. Amount: Tk 750 Sender: 01612345678 Ref: gift TxnID: NGD222 Balance: Tk 2,250 04/12/2026 08:00")
        )
        // The reference group is optional: absent, it gives a null reference.
        assertNull(parse("NAGAD", "Money Received. Amount: Tk 750 Sender: 01612345678 TxnID: NGD223 Balance: Tk 3,000 04/12/2026 08:05")!!.reference)
    }

    @Test
    fun textThatNoTemplateMatchesGivesNoMatch() {
        // An OTP message has no payment shape, so every template misses and the result is null.
        assertNull(parse("bKash", "Your bKash OTP is 123456. Do not share it."))
        // A phone number of the wrong shape is not a payment either.
        assertNull(parse("bKash", "You have received Tk 500.00 from 0181234. Fee Tk 0.00. Balance Tk 2,500.00. TrxID X1 at 02/12/2026 11:46"))
    }

    @Test
    fun sendersMatchExactlyAndCaseSensitively() {
        // Methods come back in registry order, payment before send money.
        assertEquals(listOf("BKASH_PAYMENT", "BKASH_SEND_MONEY"), PaymentMethodRegistry.findMethodsForSender("bKash").map { it.code })
        assertEquals(listOf("NAGAD_PAYMENT", "NAGAD_SEND_MONEY"), PaymentMethodRegistry.findMethodsForSender("NAGAD").map { it.code })
        assertTrue(PaymentMethodRegistry.findMethodsForSender("BKASH").isEmpty())
        assertTrue(PaymentMethodRegistry.findMethodsForSender("Nagad").isEmpty())
        // A trailing space is enough to miss, because sender names are not trimmed.
        assertTrue(PaymentMethodRegistry.findMethodsForSender("bKash ").isEmpty())
    }
}
