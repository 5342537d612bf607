/*
 * A Parcelable pair of a comment id and its contributor id, whose identity rests on the id alone.
 * equals and hashCode both ignore contributorId.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable

data class CommentArticle(
        val id: String,
        val contributorId: String
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a missing string becomes empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equal when the other object is a CommentArticle with the same id.
     */
    override fun equals(other: Any?): Boolean = other is CommentArticle && id == other.id

    /**
     * Hashes the id only, matching equals, so two articles that differ only in contributor count
     * as the same set entry.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(contributorId)
    }

    companion object {
        @JvmField
        val CREATOR = CommentArticleCreator()
    }

    class CommentArticleCreator(
    ) : Parcelable.Creator<CommentArticle> {
        /**
         * Repeats the Parcel constructor's read order; any change to writeToParcel must be
         * mirrored here and there.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CommentArticle(
                    readString() ?: "",
                    readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<CommentArticle?> {
            return arrayOfNulls(size)
        }
    }

}
