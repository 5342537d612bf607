/*
 * Screen contract for a list of Notification2 entries, updated with a DiffUtil result that may be
 * null, plus busy, empty, hidden and index-change states.
 */
package app.view.contract

import androidx.recyclerview.widget.DiffUtil
import callback.BaseView
import jp.syvemex.app.domain.model.Notification2

interface AttachmentCollectionView : BaseView {
    fun setCollectionBusy(busy: Boolean)

    fun showCollectionEmpty()

    fun hideCollection()

    fun showCollectionDiff(list: List<Notification2?>?, result: DiffUtil.DiffResult?, hasAttachment: Boolean)

    fun showCollectionIndexes(newIndexList: ArrayList<Int>)
}
