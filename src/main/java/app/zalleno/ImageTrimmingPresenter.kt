/*
 * Reads an image Uri from the hosting ImageTrimmingActivity's intent and tells the attached view
 * to show either the image or an empty state. attachView should precede loadImageFromIntent, and
 * detachView drops the view.
 */
package app.zalleno

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.view.contract.ImageUriView
import jp.syvemex.app.presentation.activity.common.ImageTrimmingActivity

class ImageTrimmingPresenter {
    private var view: ImageUriView? = null

    var imageUri: Uri? = null
        private set

    private val compressFormat = Bitmap.CompressFormat.JPEG

    fun attachView(view: ImageUriView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun loadImageFromIntent(activity: FragmentActivity?) {
        // Any other activity, and null, leads to the empty state and leaves imageUri unchanged.
        if (activity is ImageTrimmingActivity) {
            imageUri = activity.intent?.data
            if (imageUri != null) {
                view?.showImage(imageUri!!)
            } else {
                view?.showImageEmpty()
            }
        } else {
            view?.showImageEmpty()
        }
    }
}
