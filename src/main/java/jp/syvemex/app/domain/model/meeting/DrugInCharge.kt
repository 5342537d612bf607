/*
 * DrugInCharge is a drug record with a code, a kana name, a first letter and an in-charge flag. It
 * is built from the DTO item by convertFromEntity and moved between components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair that must agree on field order, and that
 * order differs from the order in which the fields are declared. convertFromEntity copies six
 * fields and leaves selected at its default of false.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.DrugInChargeItem

/**
 * 品目ドメインモデル
 */
class DrugInCharge() : Parcelable {

    /**
     * 製品ID
     */
    var drugId: String? = null

    /**
     * 製品コード
     */
    var drugCode: String? = null

    /**
     * 製品名
     */
    var drugName: String? = null

    /**
     * 製品名（カナ）
     */
    var drugNameKana: String? = null

    /**
     * 担当者フラグ
     */
    var mrInChargeFlag: Boolean? = null

    /**
     * 頭文字
     */
    var firstLetter: String? = null

    /**
     * 選択フラグ
     */
    var selected: Boolean = false

    // -----------------------------------------------------
    // Parcelable
    // -----------------------------------------------------

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drugId)
        parcel.writeString(drugCode)
        parcel.writeString(drugName)
        parcel.writeString(drugNameKana)
        parcel.writeString(firstLetter)
        // firstLetter is written before mrInChargeFlag, so the constructor reads them in that
        // order too; changing the order on only one side would shift every later value.
        parcel.writeValue(mrInChargeFlag)
    }

    constructor(parcel: Parcel) : this() {
        drugId = parcel.readString()
        drugCode = parcel.readString()
        drugName = parcel.readString()
        drugNameKana = parcel.readString()
        firstLetter = parcel.readString()
        // The safe cast turns a null written by writeValue into a null flag instead of throwing,
        // so the flag keeps three states: true, false and unknown.
        mrInChargeFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    companion object CREATOR : Parcelable.Creator<DrugInCharge> {

        override fun createFromParcel(parcel: Parcel): DrugInCharge {
            return DrugInCharge(parcel)
        }

        override fun newArray(size: Int): Array<DrugInCharge?> {
            return arrayOfNulls(size)
        }

        /**
         * entityドメインモデルの変換
         */
        fun convertFromEntity(entity: DrugInChargeItem): DrugInCharge {
            val drugInCharge = DrugInCharge()
            drugInCharge.drugId = entity.drugId
            drugInCharge.drugCode = entity.drugCode
            drugInCharge.drugName = entity.drugName
            drugInCharge.drugNameKana = entity.drugNameKana
            drugInCharge.firstLetter = entity.firstLetter
            drugInCharge.mrInChargeFlag = entity.mrInChargeFlag
            return drugInCharge
        }
    }
}
