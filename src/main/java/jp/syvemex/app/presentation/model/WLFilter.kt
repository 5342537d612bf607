/*
 * Base for filter options: subclasses supply the id, the title and the all-item test.
 */
package jp.syvemex.app.presentation.model

import android.os.Parcelable

abstract class WLFilter : Parcelable {

    abstract val isAllItem: Boolean

    /**
     * Selection state that is set after construction; the shown subclasses neither parcel nor
     * compare it.
     */
    var checked: Boolean = false

    abstract val idValue: String

    abstract val titleValue: String

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val ALL_FIELD_NAME = "すべて"
        const val ALL_PREFECTURE_NAME = "全国"
        const val ALL_TYPE_NAME = "すべて"
    }
}
