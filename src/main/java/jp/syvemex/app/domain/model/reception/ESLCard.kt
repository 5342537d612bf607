/*
 * Maps a MAC address to a user id as a Realm object keyed by macAddr, with an unpair flag, and
 * also implements Parcelable. writeToParcel writes macAddr then userId, and the Parcel constructor
 * reads them in that order into the primary constructor, forcing isUnPair to false because the
 * flag is never written.
 */
package jp.syvemex.app.domain.model.reception

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model.MacAddress
import io.realm.RealmObject
import io.realm.r6_2
import io.realm.annotations.PrimaryKey

@SuppressLint("ParcelCreator")
open class ESLCard (
        macAddr: String? = null,
        userId: String? = null,
        isUnPair: Boolean = false
):RealmObject(), Parcelable, r6_2 {
    /**
     * As the Realm primary key, macAddr must be unique among stored cards; convertFromEntity sets
     * only this field, leaving userId null and isUnPair false.
     */
    @PrimaryKey
    var macAddr: String? = macAddr
    var userId: String? = userId
    var isUnPair: Boolean = isUnPair

    // Accessors of the Realm proxy interface
    override fun `realmGet$userId`(): String? = userId
    override fun `realmSet$userId`(value: String?) { userId = value }
    override fun `realmGet$macAddr`(): String? = macAddr
    override fun `realmSet$macAddr`(value: String?) { macAddr = value }
    override fun `realmGet$isUnPair`(): Boolean = isUnPair
    override fun `realmSet$isUnPair`(value: Boolean) { isUnPair = value }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddr)
        parcel.writeString(userId)
    }

    /**
     * Constructor arguments are evaluated left to right, so the first readString fills macAddr and
     * the second fills userId.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString() ,false) {
    }

    companion object {
        @JvmField
        val CREATOR = ESLCardCreator()
    }

    class ESLCardCreator : Parcelable.Creator<ESLCard> {
        fun convertFromEntity(cardGroups: MacAddress): ESLCard {
            return ESLCard().apply {
                macAddr = cardGroups.macAddr
            }
        }

        override fun createFromParcel(parcel: Parcel): ESLCard {
            return ESLCard(parcel)
        }

        override fun newArray(size: Int): Array<ESLCard?> {
            return arrayOfNulls(size)
        }
    }
}
