/*
 * Wraps an IntervalGenerator as an Android Parcelable using Parceler's identity scheme. Each
 * object is written once with a new key, and repeats are written as that key alone. Only attempts
 * is stored. A read instance is built with the no-argument constructor, so its cap is the
 * 60-second default. The read and write steps must stay in the same order: key first, then
 * attempts.
 */
package jp.syvemex.app.common.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `IntervalGenerator$$Parcelable` : Parcelable, ParcelWrapper<IntervalGenerator> {
    private val intervalGenerator: IntervalGenerator

    constructor(intervalGenerator: IntervalGenerator) {
        this.intervalGenerator = intervalGenerator
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(intervalGenerator, dest, flags, IdentityCollection())
    }

    override fun getParcel(): IntervalGenerator {
        return intervalGenerator
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`IntervalGenerator$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `IntervalGenerator$$Parcelable` {
                return `IntervalGenerator$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`IntervalGenerator$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(intervalGeneratorParcel: Parcel, identityMap: IdentityCollection): IntervalGenerator {
            // This key is the one write emitted, either a first-seen identity or a back-reference
            // to an earlier one.
            val __nextType = intervalGeneratorParcel.readInt()

            if (identityMap.containsKey(__nextType)) {
                if (identityMap.isReserved(__nextType)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(__nextType) as IntervalGenerator
                }
            } else {
                // Reserving a slot first lets a nested reference back to this object be detected
                // as a loop while it is still being built.
                val intervalGenerator = identityMap.reserve()
                // The cap is not written to the parcel, so it falls back to the default here.
                val intervalGenerator_ = IntervalGenerator()

                identityMap.put(intervalGenerator, intervalGenerator_)

                intervalGenerator_.attempts = intervalGeneratorParcel.readInt()


                identityMap.put(__nextType, intervalGenerator_)

                return intervalGenerator_
            }
        }

        @JvmStatic
        fun write(intervalGenerator: IntervalGenerator, intervalGeneratorParcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val __nextType = identityMap.getKey(intervalGenerator)

            // An object already in the collection is written as its key alone. The reader then
            // returns the instance it built the first time.
            if (__nextType != -1) {
                intervalGeneratorParcel.writeInt(__nextType)
            } else {
                // put assigns a new key for this object, and the attempts value then follows that
                // key.
                val __intervalGeneratorParcel__ = identityMap.put(intervalGenerator)

                intervalGeneratorParcel.writeInt(__intervalGeneratorParcel__)


                intervalGeneratorParcel.writeInt(intervalGenerator.attempts)


            }
        }
    }
}
