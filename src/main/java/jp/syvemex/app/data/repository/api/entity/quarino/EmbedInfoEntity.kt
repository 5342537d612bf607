/*
 * Holds an item's embed code and image fields as Gson reads them from the named JSON keys, and
 * carries them between Android components as a Parcelable.
 */
package jp.syvemex.app.data.repository.api.entity.quarino

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
class EmbedInfoEntity() : Parcelable {
    @SerializedName("embed")
    var embed: String? = null
    @SerializedName("imgName")
    var imgName: String? = null
    @SerializedName("imgPath")
    var imgPath: String? = null
    @SerializedName("imgSize")
    var imgSize: Int? = null

    /**
     * Reads in the same order writeToParcel writes; imgSize goes through writeValue and readValue
     * so a null survives, and the safe cast turns any non-Int into null.
     */
    constructor(parcel: Parcel) : this() {
        embed = parcel.readString()
        imgName = parcel.readString()
        imgPath = parcel.readString()
        imgSize = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(embed)
        parcel.writeString(imgName)
        parcel.writeString(imgPath)
        parcel.writeValue(imgSize)
    }

    companion object CREATOR : Parcelable.Creator<EmbedInfoEntity> {
        override fun createFromParcel(parcel: Parcel): EmbedInfoEntity {
            return EmbedInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<EmbedInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
