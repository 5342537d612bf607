package jp.syvemex.app.domain.model.reception

import app.model.PaymentHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

/**
 * The payment contract screen decides its status from the receipt dates that the server sends as
 * text with a zone offset: they are read as the instant they name, and an empty or missing date
 * stays unset (no receipt yet).
 */
class PaymentContractTest {
    @Test
    fun receiptDatesAreReadWithTheirOffsetAndEmptyOnesStayUnset() {
        val start = Date(1_700_000_000_000L)
        val history = PaymentHistory(
            paymentName = "basic", contractStartDate = start, contractEndDate = null,
            receiptDate = "2026-03-31T23:59:59+0900", receiptLimitDate = ""
        )

        val contract = PaymentContract.convertFromEntity(history)

        assertEquals("basic", contract.paymentName)
        assertEquals(start, contract.contractStartDate)
        // 23:59:59 at +09:00 is 14:59:59 UTC
        assertEquals(1774969199000L, contract.receiptDate!!.time)
        assertNull(contract.receiptLimitDate)
        assertNull(PaymentContract.convertFromEntity(PaymentHistory(receiptLimitDate = null)).receiptLimitDate)
    }
}
