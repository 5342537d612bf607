/*
 * Photo picker screen contract: the caller pushes attachments, files, captions, counts, errors,
 * permission flags and busy state into the view, and reads back whether a photo is selected and
 * the view's Context.
 */
package app.view.contract

import android.content.Context
import callback.BaseView
import jp.syvemex.app.domain.model.common.Attachment
import java.io.File

interface PhotoPickerView : BaseView {

    fun showPhotoAttachments(list: ArrayList<Attachment>, position: Int)

    fun showPhotos(files: List<Attachment>)

    fun showPhotoError(message: String)

    fun showPhotoName(caption: String)

    fun showPhotoFile(file: File)

    fun setPhotoBusy(busy: Boolean)

    fun hidePhotoPicker()

    fun showPhotoCount(length: Int)

    fun showPhotoItem(data: Attachment, length: Int, isMultiple: Boolean)

    fun setPhotoPermission(multiple: Boolean)

    fun setPhotoFlags(multiple: Boolean, multiple2: Boolean)

    fun isPhotoSelected(): Boolean

    fun getPhotoContext(): Context
}
