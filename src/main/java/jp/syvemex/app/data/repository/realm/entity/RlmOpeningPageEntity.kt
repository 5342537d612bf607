/*
 * Stores the state of an opening page as a Realm-persisted object that can also travel as a
 * Parcelable. Nine integer fields go into a Parcel in a fixed order, and the Parcel constructor
 * reads them back in that same order. The CREATOR companion rebuilds instances from a Parcel
 * through that constructor.
 */
package jp.syvemex.app.data.repository.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RlmOpeningPageEntity : RealmObject, Parcelable {

    var pageLimit: Int = 0
    /**
     * The primary key defaults to 1, so any two instances whose id is never set carry the same
     * key.
     */
    @PrimaryKey
    var id: Int = 1
    var displayOrder: Int = -1

    var endPage: Int = 0
    var pageIndex: Int = 0
    var pageCount: Int = 0
    var colorIndex: Int = 0
    var fadeDuration: Int = 0


    /**
     * Only code inside this class, which here means the Parcel constructor, can assign startPage,
     * so other code can read it but not change it.
     */
    var startPage: Int = 0
        private set

    /**
     * The Parcel constructor delegates here before it reads any fields.
     */
    constructor()

    override fun describeContents() = 0

    /**
     * The write order differs from the declaration order and must match the Parcel constructor
     * read for read, so a new field needs the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(displayOrder)
        parcel.writeInt(startPage)
        parcel.writeInt(endPage)
        parcel.writeInt(pageIndex)
        parcel.writeInt(colorIndex)
        parcel.writeInt(fadeDuration)
        parcel.writeInt(pageCount)
        parcel.writeInt(pageLimit)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        displayOrder = parcel.readInt()
        startPage = parcel.readInt()
        endPage = parcel.readInt()
        pageIndex = parcel.readInt()
        colorIndex = parcel.readInt()
        fadeDuration = parcel.readInt()
        pageCount = parcel.readInt()
        pageLimit = parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<RlmOpeningPageEntity> {
        override fun createFromParcel(parcel: Parcel): RlmOpeningPageEntity = RlmOpeningPageEntity(parcel)

        override fun newArray(size: Int): Array<RlmOpeningPageEntity?> = arrayOfNulls(size)

    }
}
