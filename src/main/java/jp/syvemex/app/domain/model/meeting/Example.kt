/*
 * Example models one explanation content item with an id, a label, its content and a display
 * order. It is created from the DTO by convertFromEntity and passed between components as a
 * Parcelable. The Parcel constructor reads the four fields in the order that writeToParcel writes
 * them.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.ContentExample

/**
 * 説明内容項目ドメインモデル
 */
class Example() : Parcelable {

    /**
     * 説明内容項目ID
     */
    var id: String? = null

    /**
     * 説明内容項目
     */
    var example: String? = null

    /**
     * 説明内容
     */
    var content: String? = null

    /**
     * 表示順
     */
    var displayOrder: Int? = 0

    // -----------------------------------------------------
    // Parcelable
    // -----------------------------------------------------
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(id)
            it.writeString(example)
            it.writeString(content)
            // writeValue is used because displayOrder is nullable; it stores a type tag, so a null
            // order survives the round trip.
            it.writeValue(displayOrder)
        }
    }

    constructor(parcel: Parcel) : this() {
        parcel.let {
            id = it.readString()
            example = it.readString()
            content = it.readString()
            // Because of the safe cast, a parcel that holds null here gives a null order instead
            // of the default 0.
            displayOrder = it.readValue(Int::class.java.classLoader) as? Int
        }
    }

    companion object CREATOR : Parcelable.Creator<Example> {

        override fun createFromParcel(parcel: Parcel): Example {
            return Example(parcel)
        }

        override fun newArray(size: Int): Array<Example?> {
            return arrayOfNulls(size)
        }

        fun convertFromEntity(entity: ContentExample): Example {
            val example = Example()
            example.id = entity.id
            example.example = entity.example
            example.content = entity.content
            example.displayOrder = entity.displayOrder
            return example
        }
    }
}
