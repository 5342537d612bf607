/*
 * Gallery screen contract: a total with copied indexes, a page at a position with nearby and
 * selected CustomGallery lists, a selection view, and empty and done states.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.CustomGallery

interface GalleryView : BaseView {

    fun showGalleryCount(total: Int, copiedData: ArrayList<Int>)

    fun showGalleryPage(position: Int, adjacentList: ArrayList<CustomGallery>, selectedList: ArrayList<CustomGallery>)

    fun showGallerySelection(copiedData: ArrayList<CustomGallery>, list: ArrayList<CustomGallery>)

    fun showGalleryEmpty()

    fun showGalleryDone()
}
