/*
 * Maps an app.model.PaymentHistory entity to a PaymentContract. The name and contract dates are
 * taken over directly, while the receipt and receipt-limit texts are parsed with one shared
 * timestamp pattern.
 */
package jp.syvemex.app.domain.model.reception

import util.DateUtils3
import text.StringUtils
import java.util.Date

class PaymentContract {
    var paymentName: String? = null
    var contractStartDate: Date? = null
    var contractEndDate: Date? = null
    var receiptDate: Date? = null
    var receiptLimitDate: Date? = null

    companion object {
        fun convertFromEntity(entity: app.model.PaymentHistory): PaymentContract {
            val paymentContract: PaymentContract = PaymentContract()
            paymentContract.paymentName = entity.paymentName
            // Contract dates are assigned as they come, with no parsing.
            paymentContract.contractStartDate = entity.contractStartDate
            paymentContract.contractEndDate = entity.contractEndDate
            val receiptDate = entity.receiptDate
            // Each text date is parsed only when it is non-null and StringUtils.isEmpty reports it
            // non-empty. Otherwise the field keeps its null default.
            if (receiptDate != null && !StringUtils.isEmpty(receiptDate)) {
                paymentContract.receiptDate = DateUtils3.parse(
                        entity.receiptDate ?: "",
                        "yyyy-MM-dd'T'HH:mm:ssZZ")
            }
            val receiptLimitDate = entity.receiptLimitDate
            // Same guard as the receipt date, so an empty limit text leaves receiptLimitDate null.
            if (receiptLimitDate != null && !StringUtils.isEmpty(receiptLimitDate)) {
                paymentContract.receiptLimitDate = DateUtils3.parse(
                        entity.receiptLimitDate ?: "",
                        "yyyy-MM-dd'T'HH:mm:ssZZ")
            }
            return paymentContract
        }
    }
}
