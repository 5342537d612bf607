/*
 * Describes one search or chat result item and moves it through Android Parcels. The companion's
 * converters build items from search response entities. The parcel constructor restores the fields
 * one by one in exactly the order writeToParcel writes them, so both lists must change together.
 * Fields a converter does not set stay null, and senderStatus stays 0.
 */
package jp.syvemex.app.domain.model.common

import android.os.Parcel
import android.os.Parcelable
import app.model3.ChatRoom
import app.search2.ContentResults
import app.search2.SearchResponse
import jp.syvemex.app.common.extension.getSearchSnippet
import jp.syvemex.app.common.extension.stripHtml

class Content() : Parcelable {
    var contentId: String? = null
    var contentSubId: String? = null
    var contentsParentId: String? = null
    var title: String? = null
    var body: String? = null
    /**
     * This is a nullable Long, so it is parceled with writeValue and readValue, which keep null
     * distinct from 0.
     */
    var timeStamp: Long? = null
    var displayName: String? = null
    var contentsType: String? = null
    var senderOfficeID: String? = null
    var senderOfficeUserId: String? = null
    var senderStatus: Int = 0
    var officeUserLastName: String? = null

    constructor(parcel: Parcel) : this() {
        contentId = parcel.readString()
        contentSubId = parcel.readString()
        contentsParentId = parcel.readString()
        title = parcel.readString()
        body = parcel.readString()
        // readValue yields null when null was written, and as? Long turns any value of another
        // type into null instead of throwing.
        timeStamp = parcel.readValue(Long::class.java.classLoader) as? Long
        displayName = parcel.readString()
        contentsType = parcel.readString()
        senderOfficeID = parcel.readString()
        senderOfficeUserId = parcel.readString()
        senderStatus = parcel.readInt()
        officeUserLastName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(contentSubId)
        parcel.writeString(contentsParentId)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeValue(timeStamp)
        parcel.writeString(displayName)
        parcel.writeString(contentsType)
        parcel.writeString(senderOfficeID)
        parcel.writeString(senderOfficeUserId)
        parcel.writeInt(senderStatus)
        parcel.writeString(officeUserLastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * Builds an item from a search hit plus an optional chat room. The ids, timestamp and last
         * name come from the hit; the display name and sender fields come from the room. With a
         * null room, those sender fields stay null and senderStatus is 0. contentsParentId and
         * contentsType are never set here.
         */
        fun convertFromApiEntity(chatRoom: ChatRoom?, entity: SearchResponse.SearchResultItem, textSearch: String): Content {
            val content = Content()
            content.contentSubId = entity.contentsSubId
            content.contentId = entity.contentsId
            // The stored body is whatever getSearchSnippet returns for the raw body and the search
            // text, not the raw body itself.
            content.body = getSearchSnippet(entity.body, textSearch)
            content.timeStamp = entity.updateTime
            content.title = stripHtml(entity.title)
            content.displayName = chatRoom?.displayName
            content.senderOfficeID = chatRoom?.senderOfficeId
            content.senderOfficeUserId = chatRoom?.senderOfficeUserId
            content.senderStatus = chatRoom?.senderStatus ?: 0
            content.officeUserLastName = entity.officeUserLastName
            return content
        }

        /**
         * Unlike convertFromApiEntity, this fills contentsParentId and contentsType and leaves
         * displayName and every sender field unset.
         */
        fun convertFromEntity(entity: SearchResponse.SearchResultItem, textSearch: String): Content {
            val content = Content()
            content.contentSubId = entity.contentsSubId
            content.contentId = entity.contentsId
            content.contentsParentId = entity.contentsParentId
            content.body = getSearchSnippet(entity.body, textSearch)
            content.title = stripHtml(entity.title)
            content.timeStamp = entity.updateTime
            content.contentsType = entity.contentsType
            content.officeUserLastName = entity.officeUserLastName

            return content
        }

        /**
         * Uses the same mapping as the SearchResultItem overload, but takes the values from a
         * ContentResults entity.
         */
        fun convertFromEntity(entity: ContentResults, textSearch: String): Content {
            val content = Content()
            content.contentSubId = entity.contentsSubId
            content.contentId = entity.contentsId
            content.contentsParentId = entity.contentsParentId
            content.body = getSearchSnippet(entity.body, textSearch)
            content.title = stripHtml(entity.title)
            content.timeStamp = entity.updateTime
            content.contentsType = entity.contentsType
            content.officeUserLastName = entity.officeUserLastName

            return content
        }

        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
