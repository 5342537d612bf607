/*
 * Builds a domain ExpectedPayment from a nullable entity, parsing its date text and copying its
 * amount.
 */
package jp.syvemex.app.domain.model.reception

import util.DateUtils3
import text.StringUtils
import java.util.Date

class ExpectedPayment {
    var expectedDate: Date? = null
    var expectedAmount: Int? = 0

    companion object {
        fun convertFromEntity(entity: app.model.ExpectedPayment?): ExpectedPayment {
            val expectedPayment: ExpectedPayment = ExpectedPayment()
            val expectedDate = entity?.expectedDate
            // The date stays null when the entity or its text is null or empty.
            if (expectedDate != null && !StringUtils.isEmpty(expectedDate)) {
                expectedPayment.expectedDate = DateUtils3.parse(
                        entity?.expectedDate ?: "",
                        "yyyy-MM-dd'T'HH:mm:ssZZ")
            }
            // A null entity sets a null amount, overriding the default 0.
            expectedPayment.expectedAmount = entity?.expectedAmount
            return expectedPayment
        }
    }
}
