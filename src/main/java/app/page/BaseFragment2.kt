/*
 * Pairs a fragment name with a Bundle of arguments and offers helpers that write string, boolean,
 * Parcelable or Serializable values into that Bundle by key. The companion defines shared extra
 * keys and an action string. The pager item classes in this package extend it with tab titles.
 */
package app.page

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

open class BaseFragment2(
    fragmentName: String,
    bundle: Bundle = Bundle()
) {
    companion object {
        const val EXTRA_NEED_UPDATE = "EXTRA_NEED_UPDATE"
        const val EXTRA_OPENING_PAGE = "EXTRA_OPENING_PAGE"
        const val EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION"
        const val EXTRA_DRUG_NAME = "EXTRA_DRUG_NAME"
        const val EXTRA_UNREAD_NUMBER = "EXTRA_UNREAD_NUMBER"
        const val EXTRA_ACTION = "EXTRA_ACTION"
        const val ACTION_UPDATE_OPENING_PAGE = "ACTION_UPDATE_OPENING_PAGE"
    }

    val fragmentName = fragmentName
    /**
     * The update helpers write into whichever Bundle this currently holds, so after reassignment
     * later updates go only to the new Bundle.
     */
    var bundle = bundle

    fun updateStringData(key: String, value: String) { bundle.putString(key, value) }
    fun updateBooleanData(key: String, value: Boolean) { bundle.putBoolean(key, value) }
    fun updateParcelableData(key: String, parcelable: Parcelable) { bundle.putParcelable(key, parcelable) }
    fun updateSerializableData(key: String, serializable: Serializable) { bundle.putSerializable(key, serializable) }
}
