package app.model

import io.realm.RealmObject
import io.realm.annotations.Ignore

/**
 * payment status of an  user
 */
open class EslPaymentInfo : RealmObject() {
    var status: String? = null

    var eslCard: MacAddress? = null

    @Ignore
    var paymentSchedule: ExpectedPayment? = null

    /**
     * histories fee payment histories
     */
    @Ignore
    var histories: List<PaymentHistory> = ArrayList()


    /**
     * Persisted, and false unless set.
     */
    var isExistingEslCard: Boolean = false

    /**
     * Not persisted; reads back as false after a Realm reload.
     */
    @Ignore
    var isCombinedPaymentEnabled: Boolean = false

    /**
     * id of user
     */
    var userId: String? = null
}
