package jp.syvemex.app.presentation.model

import android.os.Parcelable
import java.util.ArrayList

/**
 * Need implement by all item select in list
 */
interface SelectModel : Parcelable {

    /**
     * Selection state of one list row.
     */
    var isCheck: Boolean

    val title: String

    fun instanceList(model: ArrayList<String>): Boolean
}
