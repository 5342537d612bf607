/*
 * Holds one message: author, text, stamps parsed out of the text, recipients, attachments and read
 * and confirmation counters. It moves that data between a Firebase entity, a Realm ChatMessage, a
 * Parcel and another instance. Both converters fill the fields, split stamp tokens out of the text
 * and build the styled "confirmed" label through calculateTextConfirmed. updateUIData rebuilds
 * that label from the current count and first confirmer. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them. Identity for equals and hashCode is the id
 * alone.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.comment.ChatMessage
import app.util.AppEnvironment
import app.util.StoragePaths
import app.community.Message2
import java.util.Date
import java.util.regex.Pattern
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.readDate
import jp.syvemex.app.common.extension.takeFirst
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.common.extension.writeDate
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment

/**
 * Open so subclasses can override copy and updateUIData; the converters take a generic T :
 * Contents and fill subclass instances in place.
 */
open class Contents : Parcelable {
    var id: String? = null
    var contributorUser: User? = null
    var text: String = ""
    var textWithoutStamp: String = ""
    var textFormatted: String? = null
    var toUsersDisplay = ArrayList<User>()
    /**
     * Total number of recipients, while toUsersDisplay holds at most ten of them when filled by
     * convertFromRealmObject.
     */
    var toUserCount: Int = 0
    var stamp = ArrayList<StampGroup>()
    var attachments = ArrayList<Attachment>()
    var confirmedCount: Int = 0
    var seenCount: Int = 0
    var created: Date? = null
    var isUserInListTo: Boolean = false
    var isUserFavorite: Boolean = false
    var isUserConfirmed: Boolean = false
    var isUserSeen: Boolean = false
    var isUserInListSeen: Boolean = false
    var isError: Boolean = false
    var firstConfirmed: Confirmed? = null // first confirmed
    var textConfirmed: SpannableString? = null
    var contributorOfficeId: String? = null
    var sendToMedicalStaff: Boolean = false
    var isInfected: Boolean? = null
    var editDate: Date? = null
    var hasScheduleComment: Boolean = false
    var isShowContent = true

    constructor()

    constructor(id: String) {
        this.id = id
    }

    /**
     * Reads in the same order writeToParcel writes. textWithoutStamp, textFormatted,
     * textConfirmed, editDate, isInfected and hasScheduleComment are not in the parcel, so they
     * keep their defaults here.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()
        contributorUser = parcel.readParcelable(User::class.java.classLoader)
        text = parcel.readString() ?: ""

        toUsersDisplay = parcel.createTypedArrayList(User.CREATOR) ?: arrayListOf()
        toUserCount = parcel.readInt()

        stamp = parcel.createTypedArrayList(StampGroup.CREATOR) ?: arrayListOf()
        attachments = parcel.createTypedArrayList(Attachment.CREATOR) ?: arrayListOf()
        confirmedCount = parcel.readInt()
        created = parcel.readDate()
        seenCount = parcel.readInt()
        // Each flag was written with writeValue, so readValue returns a boxed Boolean; the cast
        // throws if the slot holds null or another type.
        isUserSeen = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isUserInListSeen = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isUserInListTo = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isUserFavorite = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isUserConfirmed = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isError = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        firstConfirmed = parcel.readParcelable(Confirmed::class.java.classLoader)
        contributorOfficeId = parcel.readString()
        sendToMedicalStaff = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isShowContent = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }


    /**
     * Overwrites this instance from newContent. contributorUser and firstConfirmed get fresh
     * copies, and the lists get new ArrayList shells holding the same element objects. When
     * newContent's user or firstConfirmed is null, the value already here is kept rather than
     * cleared. isInfected and hasScheduleComment are not copied.
     */
    open fun copy(newContent: Contents) {
        this.id = newContent.id
        newContent.contributorUser?.also {
            val user = User()
            user.copy(it)
            this.contributorUser = user
        }
        this.text = newContent.text
        this.textWithoutStamp = newContent.textWithoutStamp
        this.textFormatted = newContent.textFormatted
        this.toUsersDisplay = ArrayList(newContent.toUsersDisplay)
        this.toUserCount = newContent.toUserCount
        this.stamp = ArrayList(newContent.stamp)
        this.attachments = ArrayList(newContent.attachments)
        this.confirmedCount = newContent.confirmedCount
        this.seenCount = newContent.seenCount
        this.created = newContent.created
        this.editDate = newContent.editDate
        this.isUserInListTo = newContent.isUserInListTo
        this.isUserFavorite = newContent.isUserFavorite
        this.isUserConfirmed = newContent.isUserConfirmed
        this.isUserSeen = newContent.isUserSeen
        this.isUserInListSeen = newContent.isUserInListSeen
        this.isError = newContent.isError
        newContent.firstConfirmed?.also {
            val confirmed = Confirmed()
            confirmed.copy(it)
            this.firstConfirmed = confirmed
        }
        this.textConfirmed = newContent.textConfirmed
        this.contributorOfficeId = newContent.contributorOfficeId
        this.sendToMedicalStaff = newContent.sendToMedicalStaff;
        this.isShowContent = newContent.isShowContent
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equal when ids match, including when both ids are null; any non-Contents object falls back
     * to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Contents) return id == other.id

        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Call after changing confirmedCount or firstConfirmed so the cached label matches them.
     */
    open fun updateUIData() {
        textConfirmed = calculateTextConfirmed(confirmedCount, firstConfirmed)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(contributorUser, flags)
        parcel.writeString(text)

        parcel.writeTypedList(toUsersDisplay)
        parcel.writeInt(toUserCount)

        parcel.writeTypedList(stamp)
        parcel.writeTypedList(attachments)
        parcel.writeInt(confirmedCount)
        parcel.writeDate(created)
        parcel.writeInt(seenCount)
        parcel.writeValue(isUserSeen)
        parcel.writeValue(isUserInListSeen)
        parcel.writeValue(isUserInListTo)
        parcel.writeValue(isUserFavorite)
        parcel.writeValue(isUserConfirmed)
        parcel.writeValue(isError)
        parcel.writeParcelable(firstConfirmed, flags)
        parcel.writeString(contributorOfficeId)
        parcel.writeValue(sendToMedicalStaff)
        parcel.writeValue(isShowContent)
    }


    companion object CREATOR : Parcelable.Creator<Contents> {
        override fun createFromParcel(parcel: Parcel): Contents {
            return Contents(parcel)
        }

        override fun newArray(size: Int): Array<Contents?> {
            return arrayOfNulls(size)
        }


        /**
         * Removes every "[s:dddd]" token, then trims only the ends: "Hi [s:0012] there" becomes
         * "Hi  there" with two inner spaces. Null input gives "".
         */
        fun getContentWithoutStamp(text: String?): String {
            var content = ""
            text?.also {
                content = Regex("\\[s:[0-9]{4}\\]").replace(text, "").trim()
            }
            return content
        }

      fun calculateTextConfirmed(contents: Contents): SpannableString? {
          return calculateTextConfirmed(contents.confirmedCount, contents.firstConfirmed)
      }

        /**
         * Returns null when nobody confirmed, the first confirmer is missing or has no name.
         * Otherwise it picks the one-person format, or the many-people format with count minus one
         * others. An invalid account shows the invalid label instead of name plus suffix. The
         * primary colour covers the name (without suffix) or the invalid label from offset 0, so
         * the offsets line up only if the format begins with that item. A negative count falls to
         * the else branch and yields an empty string.
         */
        fun calculateTextConfirmed(confirmedUserCount: Int, firstConfirmed: Confirmed?): SpannableString? {
            if (confirmedUserCount == 0 || firstConfirmed == null || firstConfirmed.name==null) {
                return null
            }

            val app = AppEnvironment.instance

            val invalid = app.getString2(R.string.AP3000_C_LBL_3_4_2)
            val formatOne = app.getString2(R.string.AP3000_C_LBL_3)
            val nameSuffix = app.getString2(R.string.AP3000_C_LBL_3_4_1)
            val formatMore = app.getString2(R.string.AP3000_C_LBL_4)
            val primaryColor = ContextCompat.getColor(app.getApplication(), R.color.common_text_primary)
            val subColor = ContextCompat.getColor(app.getApplication(), R.color.ap3003_color_text_to_more_member)


            var spannableString: SpannableString
            val name: String = firstConfirmed.name ?: ""
            when {
                confirmedUserCount == 1 && firstConfirmed.accountInvalid -> {
                    spannableString = SpannableString(String.format(formatOne, invalid))
                    spannableString.setSpan(ForegroundColorSpan(primaryColor), 0, invalid.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                confirmedUserCount == 1 && !firstConfirmed.accountInvalid -> {
                    val nameItem = name + nameSuffix
                    spannableString = SpannableString(String.format(formatOne, nameItem))
                    spannableString.setSpan(ForegroundColorSpan(primaryColor), 0, name.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                confirmedUserCount > 1 && firstConfirmed.accountInvalid -> {
                    val nameItem = invalid
                    spannableString = SpannableString(String.format(formatMore, nameItem, confirmedUserCount - 1))
                    spannableString.setSpan(ForegroundColorSpan(primaryColor), 0, nameItem.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    // The sub-colour span starts one character after the name item and covers the
                    // digit length of confirmedUserCount plus two. For example, a name item of
                    // length 6 with a count of 12 spans offsets 7 to 11.
                    spannableString.setSpan(ForegroundColorSpan(subColor),
                            nameItem.length + 1, nameItem.length + 1 + confirmedUserCount.toString().length + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                }

                confirmedUserCount > 1 && !firstConfirmed.accountInvalid -> {
                    val nameItem = name + nameSuffix
                    spannableString = SpannableString(String.format(formatMore, nameItem, confirmedUserCount - 1))
                    spannableString.setSpan(ForegroundColorSpan(primaryColor), 0, name.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(subColor),
                            nameItem.length + 1, nameItem.length + 1 + confirmedUserCount.toString().length + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                else -> {
                    spannableString = SpannableString("")
                }
            }

            return spannableString
        }

        // Stamps are embedded in the text as "[s:NNNN]", where NNNN is the stamp code
        fun getStampFromContent(contents: String): ArrayList<StampGroup> {
            val stampList = ArrayList<StampGroup>()

            val pattern = Pattern.compile("\\[s:[0-9]{4}\\]")
            val matcher = pattern.matcher(contents)
            while (matcher.find()) {
                val stampGroup = StampGroup()
                // id keeps the whole token. substring(3, 7) takes the four digits after "[s:", so
                // "[s:0042]" gives code 42, and the path is built from "42" with the leading zeros
                // dropped.
                stampGroup.id = matcher.group()
                stampGroup.code = stampGroup.id?.substring(3, 7)?.toInt()
                stampGroup.smallPath = StoragePaths.stampSmallPath(stampGroup.code.toString())
                stampList.add(stampGroup)
            }

            return stampList
        }


        /**
         * Fills model in place. contributorId, contents and createdAt are required, and !! throws
         * NullPointerException when any is null. Attachments are appended to whatever the model
         * already holds.
         */
        @JvmStatic
        fun <E : Message2, T : Contents> convertFromFirebaseEntity(entity: E, model: T, officeUserId: String) {
            (model as Contents).id = entity.id
            model.contributorUser = User(entity.contributorId!!)
            model.text = entity.contents!!
            model.textWithoutStamp = getContentWithoutStamp(entity.contents!!)
            model.stamp = getStampFromContent(entity.contents!!)

            model.created = Date(entity.createdAt!!)
            // A missing editDate becomes Date(0), the epoch, rather than null.
            model.editDate = Date(entity.editDate ?: 0L)

            entity.attachments?.forEach {
                model.attachments.add(Attachment(it.key, it.value))
            }

            model.confirmedCount = entity.confirmed?.size ?: 0
            // The confirmed map's values are user ids, so isUserConfirmed is true when
            // officeUserId is among them.
            model.isUserConfirmed = entity.confirmed?.containsValue(officeUserId) ?: false

            model.seenCount = entity.seenCount
            // Keys are sorted in natural order, and the value under the smallest key becomes
            // firstConfirmed; keys "b" and "a" select "a".
            entity.confirmed?.let { confirmed ->
                confirmed.toSortedMap()?.let { sortedConfirmed ->
                    sortedConfirmed.keys.firstOrNull()?.let {
                        model.firstConfirmed = Confirmed(entity.confirmed?.get(it)!!)
                    }
                }
            }
            // Must run after confirmedCount and firstConfirmed are set above, since the label is
            // derived from them.
            model.textConfirmed = calculateTextConfirmed(model)

            model.contributorOfficeId = entity.contributorOfficeId
            model.sendToMedicalStaff = entity.sendToMedicalStaff
        }

        /**
         * Text comes from getExtra, and a missing sentAt falls back to the current time.
         * Attachments are appended, not replaced.
         */
        @JvmStatic
        fun <T : Contents> convertFromRealmObject(content: T, realmObject: ChatMessage) {
            content.id = realmObject.getId()
            content.text = realmObject.getExtra()
            content.textWithoutStamp = getContentWithoutStamp(realmObject.getExtra())
            content.stamp = getStampFromContent(realmObject.getExtra())
            content.created = realmObject.getSentAt()?.let { Date(it) } ?: Date()

            realmObject.getTags()?.also {
                // toUserCount counts every tag, but only the first ten become display users; a
                // null among those ten throws through !!.
                content.toUserCount = it.size
                content.toUsersDisplay = it.takeFirst(10).map {
                    User(it!!)
                }.toArrayList()
            }

            realmObject.getDetails()?.also { chatMessageDetail ->
                val fileList = ArrayList<Attachment>()
                for (detail in chatMessageDetail.filterNotNull()) {
                    val attachment = Attachment()
                    attachment.id = detail.id
                    attachment.fileId = detail.filePath
                    attachment.url = detail.downloadUrl
                    detail.timestamp?.also {
                        attachment.created = Date(it)
                    }
                    // A cached value of true gives the "video/" prefix; false or null gives
                    // "image/".
                    attachment.mimeType = if (detail.cached == true) "video/" else "image/"
                    fileList.add(attachment)
                }

                // These assignments sit inside the details block, so a message without details
                // leaves contributorOfficeId and sendToMedicalStaff unchanged.
                content.contributorOfficeId = realmObject.getText()
                content.sendToMedicalStaff = realmObject.isUnread()
                content.attachments.addAll(fileList)

            }

        }

    }
}
