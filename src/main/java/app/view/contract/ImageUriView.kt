/*
 * Screen contract that shows an image from a Uri, or its empty state.
 */
package app.view.contract

import android.net.Uri
import callback.BaseView

/**
 * Interface for image
 */
interface ImageUriView : BaseView {
    fun showImage(photoUri: Uri)

    fun showImageEmpty()
}
