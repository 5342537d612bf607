/*
 * Gathers a meeting's payment details: the contract status, the card, whether the card already
 * exists, the combined-payment switch, past payment contracts and the payment schedule.
 * convertFromEntity builds it from the EslPaymentInfo entity and turns the card, each history
 * entry and the schedule into their own domain types. Parcelling keeps only three of these fields.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import app.model.EslPaymentInfo

class MeetingContract(
        var status: String? = null,
        var eslCard: ESLCard? = null,
        var isExistingEslCard: Boolean? = false,
        var isCombinedPaymentEnabled: Boolean = false,
        var histories: MutableList<PaymentContract> = ArrayList(),
        var paymentSchedule: ExpectedPayment? = null) : Parcelable {


    override fun describeContents() = 0

    // Only status, the existing-card flag and the card are parcelled
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(status)
        // A null flag is written as 0, so it comes back as false rather than null.
        parcel.writeByte(if (isExistingEslCard == true) 1 else 0)
        parcel.writeParcelable(eslCard, p1)
    }

    /**
     * Reads in write order: status, then the flag byte, then the card, where any nonzero byte
     * means true. Combined-payment, histories and schedule fall back to their constructor
     * defaults.
     */
    constructor(parcel: Parcel) : this(status = parcel.readString(), isExistingEslCard = parcel.readByte().toInt() != 0, eslCard = parcel.readParcelable(Visitations::class.java.classLoader))
    companion object CREATOR : Parcelable.Creator<MeetingContract> {
        override fun createFromParcel(parcel: Parcel): MeetingContract {
            return MeetingContract(parcel)
        }

        override fun newArray(size: Int): Array<MeetingContract?> {
            return arrayOfNulls(size)
        }

        fun convertFromEntity(entity: EslPaymentInfo): MeetingContract {
            val meetingContract = MeetingContract()
            meetingContract.status = entity.status
            meetingContract.isExistingEslCard = entity.isExistingEslCard
            val histories1 = entity.eslCard

            // A missing card on the entity leaves eslCard null instead of calling the card
            // converter.
            if (histories1 != null) {
                meetingContract.eslCard = ESLCard.CREATOR.convertFromEntity(histories1)
            } else {
                meetingContract.eslCard = null
            }

            meetingContract.isCombinedPaymentEnabled = entity.isCombinedPaymentEnabled
            // Appends to the list created by this instance's constructor default, so histories
            // keeps the entity's order; an empty entity list leaves it empty.
            for (history in entity.histories) {
                meetingContract.histories.add(PaymentContract.convertFromEntity(history))
            }
            meetingContract.paymentSchedule = ExpectedPayment.convertFromEntity(entity.paymentSchedule)
            return meetingContract
        }
    }

}
