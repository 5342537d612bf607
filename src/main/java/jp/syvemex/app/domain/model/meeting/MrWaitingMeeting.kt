/*
 * Holds one waiting meeting's representative and slide data as a mutable model that screens can
 * pass between each other through Android Parcels. Instances come either from convertFromEntity,
 * which copies a SlideDetail response field by field, or from the Parcel constructor, which
 * rebuilds what writeToParcel stored. The Parcel constructor must read fields in exactly the order
 * and encoding that writeToParcel writes them, or every later field is misread.
 * getAdvertisingFileType derives a numeric display code from fileType and embed at call time
 * rather than storing it.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.SlideDetail
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.StoragePaths
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.meeting.DocumentPage

class MrWaitingMeeting() : Parcelable {

    var endTime: String? = null
    var mrOfficeUserId: String? = null
    var mrUserId: String? = null
    var mrName: String? = null
    var mrOfficeId: String? = null
    var mrOfficeName: String? = null
    var accountStatus: Int? = 0
    var mrOfficeUrl: String? = null
    var mrOfficeMobileNo: String? = null
    var mrMobileNo: String? = null
    var mrRanking: Int? = 0
    var mrStatus: Int? = null
    var requiredTime: Int? = 0
    var drugInfos: ArrayList<DrugInfo>? = null
    var description: String? = null
    var fileType: String? = null
    var greeting: String? = null
    var slideId: String? = null
    var imgName: String? = null
    var imgPath: String? = null
    /**
     * A null or empty stored value is never returned; the getter falls back to the staff image
     * path built from mrOfficeUserId and mrOfficeId, so it depends on those two fields being set
     * first.
     */
    var imageUrl: String? = null
        get() = if (field.isNullOrEmpty()) {
            StoragePaths.staffFullPath(mrOfficeUserId, mrOfficeId)
        } else {
            field
        }
    var documentId: String? = null
    var documentPages: ArrayList<DocumentPage>? = null
    var embed: String? = null
    var liked: Boolean? = null
    var seen: Boolean = false
    var headerName: String? = null
    var lastName: String? = null
    var slideName: String? = null
    var isShowListOnlineEmpty: Boolean = false
    /**
     * Starts at -1 and is changed here only by the Parcel constructor, but it still round-trips
     * through the parcel.
     */
    private var footerNumber: Int = -1
    var isShowLine: Boolean = false

    // Maps the file type (and, for embeds, the embedded host) to a display type code.
    fun getAdvertisingFileType(): Int {
        // Stays 0 when fileType is null, when an EMBED has a null embed, or when fileType is
        // neither EMBED nor IMAGE.
        var fileType = 0
        val fileTypeGet = this.fileType
        if (fileTypeGet != null) {
            when (fileTypeGet) {
                "EMBED" -> {
                    val embed = this.embed
                    if (embed != null) {
                        // The host checks run in order, so an embed string containing both
                        // "youtube.com" and "google.com" yields 1, and one containing only
                        // "google.com" yields 2.
                        fileType = if (embed.contains("youtube.com") ||
                            embed.contains("vimeo.com")
                        ) {
                            1

                        } else if (embed.contains("google.com")) {
                            2
                        } else {
                            0
                        }
                    }
                }
                "IMAGE" -> fileType = 2
            }
        }
        return fileType
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here pairs with a read at the same position in the Parcel constructor, so adding,
     * removing or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(endTime)
        dest.writeString(mrOfficeUserId)
        dest.writeString(mrUserId)
        dest.writeString(mrName)
        dest.writeString(mrOfficeId)
        dest.writeString(mrOfficeName)
        // Nullable Ints and Booleans go through writeValue, which records a type marker so that
        // null survives the round trip; a plain writeInt could not carry null.
        dest.writeValue(accountStatus)
        dest.writeString(mrOfficeUrl)
        dest.writeString(mrOfficeMobileNo)
        dest.writeString(mrMobileNo)
        dest.writeValue(mrRanking)
        dest.writeValue(requiredTime)
        dest.writeString(description)
        dest.writeString(fileType)
        dest.writeString(greeting)
        dest.writeString(slideId)
        dest.writeString(imgName)
        dest.writeString(imgPath)
        dest.writeString(documentId)
        dest.writeString(embed)
        dest.writeValue(liked)
        dest.writeValue(mrStatus)
        dest.writeString(headerName)
        // footerNumber is non-null, so a bare int is enough here and must be read back with
        // readInt.
        dest.writeInt(footerNumber)
        // Booleans are stored as one byte, 1 for true and 0 for false.
        dest.writeByte(if (seen) 1 else 0)
        dest.writeByte((if (isShowLine) 1 else 0).toByte())
        dest.writeString(lastName)
        dest.writeString(slideName)

    }

    constructor(parcel: Parcel) : this() {
        endTime = parcel.readString()
        mrOfficeUserId = parcel.readString()
        mrUserId = parcel.readString()
        mrName = parcel.readString()
        mrOfficeId = parcel.readString()
        mrOfficeName = parcel.readString()
        // The safe cast turns a stored null back into null instead of throwing.
        accountStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        mrOfficeUrl = parcel.readString()
        mrOfficeMobileNo = parcel.readString()
        mrMobileNo = parcel.readString()
        mrRanking = parcel.readValue(Int::class.java.classLoader) as? Int
        requiredTime = parcel.readValue(Int::class.java.classLoader) as? Int
        description = parcel.readString()
        fileType = parcel.readString()
        greeting = parcel.readString()
        slideId = parcel.readString()
        imgName = parcel.readString()
        imgPath = parcel.readString()
        documentId = parcel.readString()
        embed = parcel.readString()
        liked = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        mrStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        headerName = parcel.readString()
        footerNumber = parcel.readInt()
        // Any non-zero byte reads as true, which matches the 1 or 0 written for seen.
        seen = parcel.readByte() != 0.toByte()
        isShowLine = parcel.readByte() != 0.toByte()
        lastName = parcel.readString()
        slideName = parcel.readString()
    }

    /**
     * Android looks up a static field named CREATOR to rebuild parcelled objects, so the
     * companion's name must stay CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<MrWaitingMeeting> {
        fun convertFromEntity(e: SlideDetail): MrWaitingMeeting {
            val meeting = MrWaitingMeeting()
            // endTime becomes a display string formatted with the app's TIME_FORMAT pattern rather
            // than being copied raw.
            meeting.endTime = DateFormatter.getFormatter(AppEnvironment.instance.getString2(R.string.TIME_FORMAT))
                .format(e.endTime)
            meeting.mrOfficeUserId = e.mrOfficeUserId
            meeting.mrUserId = e.mrUserId
            meeting.mrName = e.mrName
            meeting.mrOfficeId = e.mrOfficeId
            meeting.mrOfficeName = e.mrOfficeName
            meeting.accountStatus = e.accountStatus
            meeting.mrOfficeUrl = e.mrOfficeUrl
            meeting.mrOfficeMobileNo = e.mrOfficeMobileNo
            meeting.mrMobileNo = e.mrMobileNo
            meeting.mrRanking = e.mrRanking
            // mrStatus is always reset to 0 instead of being taken from the entity.
            meeting.mrStatus = 0
            meeting.requiredTime = e.requiredTime
            // The nested lists go through their own converters only when present; a null list on
            // the entity stays null here.
            meeting.drugInfos = e.drugInfos?.let { DrugInfo.convertFromEntity(it) }
            meeting.description = e.description
            meeting.fileType = e.fileType
            meeting.greeting = e.greeting
            meeting.slideId = e.slideId
            meeting.imgName = e.imgName
            meeting.imgPath = e.imgPath
            meeting.documentId = e.documentId
            meeting.documentPages = e.documentPages?.let { DocumentPage.convertFromEntity(it) }
            meeting.embed = e.embed
            meeting.liked = e.liked
            meeting.seen = e.seen
            meeting.lastName = e.lastName
            meeting.slideName = e.slideName
            return meeting
        }

        /**
         * Delegates to the Parcel constructor, which reads fields in writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): MrWaitingMeeting {
            return MrWaitingMeeting(parcel)
        }

        override fun newArray(size: Int): Array<MrWaitingMeeting?> {
            return arrayOfNulls(size)
        }
    }
}
