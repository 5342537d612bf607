package jp.syvemex.app.common.extension

import android.os.Parcel
import android.os.Parcelable

/** A copy of the list whose items are copies too (each written to a Parcel and read back). */
inline fun <reified T : Parcelable> List<T>.deepCopy(): ArrayList<T> = mapTo(ArrayList()) { item ->
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(item, 0)
        parcel.setDataPosition(0)
        parcel.readParcelable<T>(T::class.java.classLoader)!!
    } finally {
        parcel.recycle()
    }
}
