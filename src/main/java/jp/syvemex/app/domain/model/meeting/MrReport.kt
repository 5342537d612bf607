/*
 * Holds a visit report: free text, flags for a reaction report, an unapproved drug and doctor-only
 * visibility, a creation date, attached LocalDocumentResponse items, and the office user ids that
 * have not seen the report. It is built either from a VisitFeedback through
 * CREATOR.convertFromEntity or from a Parcel. writeToParcel must write the fields in the order the
 * Parcel constructor reads them.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable

import app.meeting.dto.VisitFeedback

class MrReport(): Parcelable {
    override fun describeContents(): Int = 0

    var detail: String? = null
    var hadReactionReport: Boolean = false
    var reactionReportDetail: String? = null
    var hadUnapprovedDrug: Boolean = false
    var unapprovedDrugDetail: String? = null
    var visibleForDoctorOnly: Boolean = false
    var createdDate: String? = null
    /**
     * Starts as an empty list so convertFromEntity can append to it; it can still become null when
     * a null list is read back from a parcel.
     */
    var localDocuments: ArrayList<LocalDocumentResponse>? =ArrayList()
    var drOfficeUserIdsUnseen: ArrayList<String> = ArrayList()

    /**
     * Each Boolean is written as one byte, 1 or 0, and read back as true for any non-zero byte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detail)
        parcel.writeByte(if (hadReactionReport) 1 else 0)
        parcel.writeString(reactionReportDetail)
        parcel.writeByte(if (hadUnapprovedDrug) 1 else 0)
        parcel.writeString(unapprovedDrugDetail)
        parcel.writeByte(if (visibleForDoctorOnly) 1 else 0)
        parcel.writeString(createdDate)
        // writeList stores each element together with its type, so readArrayList needs the
        // LocalDocumentResponse class loader to rebuild the elements.
        parcel.writeList(localDocuments)
        parcel.writeStringList(drOfficeUserIdsUnseen)
    }

    constructor(parcel: Parcel) : this() {
        detail = parcel.readString()
        hadReactionReport = parcel.readByte() != 0.toByte()
        reactionReportDetail = parcel.readString()
        hadUnapprovedDrug = parcel.readByte() != 0.toByte()
        unapprovedDrugDetail = parcel.readString()
        visibleForDoctorOnly = parcel.readByte() != 0.toByte()
        createdDate = parcel.readString()
        localDocuments = parcel.readArrayList(LocalDocumentResponse::class.java.classLoader) as ArrayList<LocalDocumentResponse>?
        drOfficeUserIdsUnseen = parcel.createStringArrayList() ?: ArrayList()
    }

    class MrReportCreator(): Parcelable.Creator<MrReport> {
        override fun createFromParcel(parcel: Parcel): MrReport {
            return MrReport(parcel)
        }

        override fun newArray(size: Int): Array<MrReport?> {
            return arrayOfNulls(size)
        }
        /**
         * A null visitFeedback yields a report with every field at its default: empty lists, false
         * flags and null text.
         */
        fun convertFromEntity(visitFeedback: VisitFeedback?): MrReport {
            return MrReport().apply {
                if (visitFeedback != null) {
                    detail = visitFeedback.detail
                    hadReactionReport = visitFeedback.hadReactionReport
                    reactionReportDetail = visitFeedback.reactionReportDetail
                    hadUnapprovedDrug = visitFeedback.hadUnapprovedDrug
                    unapprovedDrugDetail = visitFeedback.unapprovedDrugDetail
                    visibleForDoctorOnly = visitFeedback.visibleForDoctorOnly
                    createdDate = visitFeedback.createdDate
                    // map is used only for its side effect, appending each converted document to
                    // the default empty list; when localDocuments is null the list stays empty.
                    visitFeedback.localDocuments?.map {
                        val localDocumentResponse = LocalDocumentResponse.CREATOR.convertFromEntity(it)
                        localDocuments?.add(localDocumentResponse)
                    }

                    // A missing id list becomes an empty list, which keeps this field non-null.
                    drOfficeUserIdsUnseen = visitFeedback.drOfficeUserIdsUnseen ?: ArrayList()
                }

            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = MrReportCreator()
    }
}
