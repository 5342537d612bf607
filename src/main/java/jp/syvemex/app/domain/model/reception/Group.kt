/*
 * Holds a user's group settings as a Realm object that is also Parcelable, built either from an
 * AppConfig by GroupCreator.convertFromEntity or from a parcel. Nullable inputs for version and
 * pharmacy are collapsed to 0 and false, both in the primary constructor and in convertFromEntity,
 * so these two fields are never null.
 */
package jp.syvemex.app.domain.model.reception

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model.AppConfig
import io.realm.RealmList
import io.realm.RealmObject
import java.util.ArrayList

@SuppressLint("ParcelCreator")
open class Group(
        userType: String? = null,
        version: Int? = null,
        productType: String? = null,
        groupName: String? = null,
        purposes: RealmList<Purposes> = RealmList(),
        pharmacy: Boolean? = null)
    : RealmObject(), Parcelable {
    var userType: String? = userType
    var version: Int = version ?: 0
    var productType: String? = productType
    var groupName: String? = groupName
    var purposes: RealmList<Purposes>? = purposes
    var pharmacy: Boolean = pharmacy ?: false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userType)
        // Written with writeValue as a boxed Int; the Parcel constructor casts it back and falls
        // back to 0 if the cast fails.
        parcel.writeValue(version)
        parcel.writeString(productType)
        parcel.writeString(groupName)
        // A null purposes list is written as a length of -1, which createTypedArrayList reads back
        // as null.
        parcel.writeTypedList(purposes)
        parcel.writeValue(pharmacy)
    }

    constructor(parcel: Parcel) : this() {
        userType = parcel.readString()
        version = parcel.readValue(Int::class.java.classLoader) as? Int?: 0
        productType = parcel.readString()
        groupName = parcel.readString()
        purposes = RealmList()
        // A fresh RealmList is filled so the field is never null after unparceling; for example, a
        // list written as null comes back empty rather than null.
        purposes?.addAll(parcel.createTypedArrayList(Purposes.CREATOR) ?: ArrayList())
        pharmacy = parcel.readValue(Boolean::class.java.classLoader) as? Boolean?: false
    }

    companion object {
        @JvmField
        val CREATOR = GroupCreator()
    }

    class GroupCreator : Parcelable.Creator<Group> {
        fun convertFromEntity(appConfig: AppConfig): Group {
            return Group().apply {
                userType = appConfig.userType
                version = appConfig.version ?: 0
                productType = appConfig.productType
                groupName = appConfig.groupName
                purposes = appConfig.purposes
                pharmacy = appConfig.pharmacy ?: false
            }
        }

        override fun createFromParcel(parcel: Parcel): Group {
            return Group(parcel)
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }
}
