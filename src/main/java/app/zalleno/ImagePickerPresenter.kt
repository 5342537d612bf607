/*
 * Holds the selection state for an image preview screen. It reads the limit and both lists from
 * the incoming intent, then updates the selection, each image's scale and its text position as the
 * user interacts. Finally it packs the lists into a result intent under the extra keys that
 * GalleryPickerPresenter.restoreFromIntent reads. Call the read methods before the listener
 * callbacks, since those look up allImages by position.
 */
package app.zalleno

import app.notification.CameraRollPreviewAdapter
import app.util.CameraFileHelper
import app.view.contract.LoadingTaskView
import jp.syvemex.app.domain.model.CustomGallery

class ImagePickerPresenter : CameraRollPreviewAdapter.GalleryListener {

    private var view: LoadingTaskView? = null
    /**
     * Stays 0 until readImageLimit runs, so before that no new image can be selected.
     */
    private var imageLimit = 0
    private var allImages = ArrayList<CustomGallery>()
    private var selectedImages = ArrayList<CustomGallery>()

    /**
     * Changes the items in place, so every caller holding these objects sees their scale at 1.0
     * afterwards.
     */
    private fun resetScales(images: ArrayList<CustomGallery>) {
        images.forEach { it.scale = 1.0f }
    }

    override fun onGalleryClick(context: android.content.Context?, position: Int, scale: Float) {
        val selectedImage = allImages[position]
        // The scale is stored before the limit check, so it is kept even when the selection is
        // refused.
        selectedImage.scale = scale
        // Follows the same limit rule as the gallery picker: at the cap, only deselecting is
        // allowed, and a new pick calls showTaskDone.
        if (selectedImages.size >= imageLimit) {
            if (selectedImage.isSelected) {
                if (selectedImages.size > 0) {
                    for (i in 0 until selectedImages.size) {
                        if (selectedImages[i].sdCardPath == selectedImage.sdCardPath) {
                            selectedImages.removeAt(i)
                            break
                        }
                    }
                }
                selectedImage.isSelected = false
                selectedImage.indexChoice = 0
            } else {
                view?.showTaskDone()
            }
        } else if (selectedImage.isSelected) {
            if (selectedImages.size > 0) {
                for (i in 0 until selectedImages.size) {
                    if (selectedImages[i].sdCardPath == selectedImage.sdCardPath) {
                        selectedImages.removeAt(i)
                        break
                    }
                }
            }
            selectedImage.isSelected = false
            selectedImage.indexChoice = 0
        } else if (CameraFileHelper.isAllowed(context, android.net.Uri.fromFile(java.io.File(selectedImage.sdCardPath)))) {
            selectedImage.isSelected = true
            selectedImages.add(selectedImage)
        }
        // Runs on every branch, including a refused pick.
        view?.hideTask()
    }

    override fun onTextPositionChanged(position: Int, x: Float, y: Float) {
        // Stores the text position on the image at that index, and throws if the index is out of
        // range.
        allImages[position].x = x
        allImages[position].y = y
    }

    fun attachView(view: LoadingTaskView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun buildResultIntent(backScreenOriginal: Boolean): android.content.Intent {
        val intent = android.content.Intent()
        // Resets every scale to 1.0 before packing, so returned items never carry a zoom level.
        resetScales(allImages)
        intent.putExtra("LIST_ALL_IMAGE", allImages)
        intent.putExtra("LIST_IMAGE_CHOSE", selectedImages)
        intent.putExtra("BACK_SCREEN_ORIGINAL", backScreenOriginal)
        return intent
    }

    fun readImageLimit(intent: android.content.Intent?) {
        imageLimit = intent?.getIntExtra("LIMIT IMAGE", 10) ?: 10
    }

    fun readAllImages(intent: android.content.Intent?): ArrayList<CustomGallery> {
        // With no intent or no extra, the current list is kept.
        val images = intent?.getParcelableArrayListExtra<CustomGallery>("LIST_ALL_IMAGE") ?: allImages
        allImages = images
        return images
    }

    fun readSelectedImages(intent: android.content.Intent?): ArrayList<CustomGallery> {
        val images = intent?.getParcelableArrayListExtra<CustomGallery>("LIST_IMAGE_CHOSE") ?: selectedImages
        selectedImages = images
        return images
    }
}
