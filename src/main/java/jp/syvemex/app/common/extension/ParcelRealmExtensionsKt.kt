package jp.syvemex.app.common.extension

import android.os.Parcel
import io.realm.RealmList

/**
 * Reads a list of strings that writeRealmStringList wrote; a list written as null reads back as
 * null.
 */
fun Parcel.readRealmStringList(): RealmList<String>? {
    val items = this.createStringArrayList() ?: return null
    return RealmList<String>().apply { addAll(items) }
}

/**
 * Writes a list of strings to the parcel; null is written as null.
 */
fun Parcel.writeRealmStringList(list: RealmList<String>?) {
    this.writeStringList(list)
}
