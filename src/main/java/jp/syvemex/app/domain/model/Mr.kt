/*
 * Models a user that extends User with profile, office and setting fields. Companion factories
 * build it from a RealmUser, a DoctorProfile or a MedicalRepProfile, and it moves between Android
 * components as a Parcelable. Parcelling is split across the hierarchy: writeToParcel lets User
 * write first and then appends the Mr fields. The Parcel constructor reads them back in that same
 * order after super(parcel), so any new field must go at the same position in both.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.attachment.RealmUser
import app.meeting.model.MeetingRestriction
import app.meeting4.MedicalRepProfile
import app.meeting.dto.DoctorProfile

class Mr : User {
    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Mr, which is where
     * the Android Parcelable machinery looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<Mr> {
        override fun createFromParcel(parcel: Parcel): Mr {
            return Mr(parcel)
        }

        override fun newArray(size: Int): Array<Mr?> {
            return arrayOfNulls(size)
        }

        /**
         * Null input gives null. Otherwise only the account, name, office and image fields are
         * copied, so every Mr-specific field keeps its default, such as webMeeting false and an
         * empty handlingFields.
         */
        fun convertFromRlm(realmUser: RealmUser?): Mr? = if (realmUser == null) null else Mr().apply {
            id = realmUser.getId()
            name = realmUser.getName()
            officeUserId = realmUser.getOfficeUserId()
            officeId = realmUser.getOfficeId()
            office = realmUser.getOffice()
            imageUrl = realmUser.getImageUrl()
            lastName = realmUser.getLastName()
            firstName = realmUser.getFirstName()
            officeName = realmUser.getOfficeName()
        }

        /**
         * Null input gives null. The display name is composed as last name, one space, first name,
         * so "Sato" and "Ken" give "Sato Ken". Fields not declared in this class, such as
         * existedRoom and the kana names, come from the User side.
         */
        fun convertFromEntity(doctor: DoctorProfile?): Mr? {
            if (doctor == null) return null

            return Mr().apply {
                id = doctor.id
                officeId = doctor.officeId
                lastName = doctor.lastName
                firstName = doctor.firstName
                lastNameKana = doctor.lastNameKana
                firstNameKana = doctor.firstNameKana
                officeName = doctor.officeName
                jobType = doctor.jobType
                imageUrl = doctor.imageUrl
                officeUserId = doctor.officeUserId
                webMeeting = doctor.webMeeting
                name = "${doctor.lastName} ${doctor.firstName}"
                existedRoom = doctor.existedRoom
            }
        }

        /**
         * MedicalRepProfile を変換する
         *
         * @param entity:[MedicalRepProfile]
         * @param industryName 業種名:[String]
         */
        @JvmStatic
        fun convertFromEntity(entity: MedicalRepProfile, industryName: String? = null): Mr {
            // The shared User part is filled first by User.convertFromEntity on this same
            // instance, and then the Mr-specific fields below are set. The result is never null.
            return Mr().apply {
                User.convertFromEntity(entity, this)
                this.selfPr = entity.selfPr
                this.industryType = entity.industryType
                this.serviceOfficeName = entity.serviceOfficeName
                this.serviceOfficeAddress = entity.serviceOfficeAddress
                this.drugContactNo = entity.drugContactNo
                this.pharmacyGraduation = entity.pharmacyGraduation
                // A null list from the entity becomes a fresh empty list, so handlingFields stays
                // non-null.
                this.handlingFields = entity.handlingFields ?: arrayListOf()
                // Each office entry is converted and appended to the list the new instance already
                // holds, which starts empty. A null list leaves it empty.
                entity.handlingOffices?.forEach {
                    this.handlingOffices.add(MeetingRestriction.convertFromEntity(it))
                }
                // The industry display name comes from the caller, not the entity, and stays null
                // when the argument is omitted.
                this.industryName = industryName
                this.company = entity.company
                this.webMeeting = entity.webMeeting
                this.settingRequestMeeting = entity.settingRequestMeeting
                this.settingShareInfo = entity.settingShareInfo
                this.officeAbbreviation = entity.officeAbbreviation
                this.mrPhoneNo = entity.mrPhoneNo
            }
        }
    }

    /**
     * 自身情報
     */
    var selfPr: String? = null
    /**
     * 業種ID
     */
    var industryType: String? = null
    /**
     * 業種表示名
     */
    var industryName: String? = null
    /**
     * 勤務先事業所名
     */
    var serviceOfficeName: String? = null
    /**
     * 勤務先事業所住所
     */
    var serviceOfficeAddress: String? = null
    /**
     * 医薬品連絡先番号
     */
    var drugContactNo: String? = null
    /**
     * 薬学部卒業フラグ
     */
    var pharmacyGraduation: Boolean? = null
    /**
     * 対応可能分野
     */
    var handlingFields: ArrayList<String> = arrayListOf()
    /**
     * 会社名
     */
    var company: String? = null

    /**
     * 面談可能事業所一覧
     */
    var handlingOffices: ArrayList<MeetingRestriction> = arrayListOf()

    /**
     * WEB面談フラグ
     */
    var webMeeting: Boolean = false

    /**
     * 面談依頼設定
     */
    var settingRequestMeeting: Boolean = false

    /**
     * 情報共有設定
     */
    var settingShareInfo: Boolean = false

    /**
     * 事業所略称
     */
    var officeAbbreviation: String? = null

    /**
     * MRの電話番号
     */
    var mrPhoneNo: String? = null

    constructor()
    /**
     * The User part is read first, then the Mr-specific properties in the order they are written.
     */
    constructor(parcel: Parcel) : super(parcel) {
        selfPr = parcel.readString()
        industryType = parcel.readString()
        industryName = parcel.readString()
        serviceOfficeName = parcel.readString()
        serviceOfficeAddress = parcel.readString()
        drugContactNo = parcel.readString()
        // The nullable flag goes through readValue and writeValue so that null stays distinct from
        // false, while the non-null flags further down use plain ints.
        pharmacyGraduation = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        handlingFields = parcel.createStringArrayList() ?: arrayListOf()
        company = parcel.readString()
        // readList appends into the existing handlingOffices list, which is empty right after
        // construction, and uses MeetingRestriction's class loader to rebuild each element.
        parcel.readList(handlingOffices, MeetingRestriction::class.java.classLoader)
        // Any non-zero int reads as true, matching the 1 or 0 that writeToParcel writes.
        webMeeting = parcel.readInt() != 0
        settingRequestMeeting = parcel.readInt() != 0
        settingShareInfo = parcel.readInt() != 0
        officeAbbreviation = parcel.readString()
        mrPhoneNo = parcel.readString()
    }

    /**
     * The write sequence must match the Parcel constructor one for one. A skipped or swapped write
     * shifts every later read and yields wrong or failing values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(selfPr)
        parcel.writeString(industryType)
        parcel.writeString(industryName)
        parcel.writeString(serviceOfficeName)
        parcel.writeString(serviceOfficeAddress)
        parcel.writeString(drugContactNo)
        parcel.writeValue(pharmacyGraduation)
        parcel.writeStringList(handlingFields)
        parcel.writeString(company)
        // writeList writes each element with writeValue, so every MeetingRestriction must be of a
        // type that a Parcel can write.
        parcel.writeList(handlingOffices)
        parcel.writeInt(if (webMeeting) 1 else 0)
        parcel.writeInt(if (settingRequestMeeting) 1 else 0)
        parcel.writeInt(if (settingShareInfo) 1 else 0)
        parcel.writeString(officeAbbreviation)
        parcel.writeString(mrPhoneNo)
    }

    override fun describeContents(): Int {
        return 0
    }
}
