/*
 * Tracks which device images the user has ticked, up to a limit, and reports each change to an
 * attached GalleryView. loadImages fills allImages from MediaStore, newest first, and copies the
 * result into the application's gallery list. readImageLimit sets the cap that onCheckboxClick
 * enforces. restoreFromIntent replaces both lists with ones carried back in an intent.
 * selectedImages and selectedPositions change together in the click handler. Call loadImages or
 * restoreFromIntent before any click arrives, because both handlers look up allImages by position.
 */
package app.zalleno

import android.content.CursorLoader
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.constants.HashHelper as DefaultPrefixHolder
import app.notification.CameraRollContract
import app.util.AppEnvironment
import app.util.CameraFileHelper
import app.view.contract.GalleryView
import jp.syvemex.app.domain.model.CustomGallery
import java.io.File

class GalleryPickerPresenter : CameraRollContract.CameraRollListener {

    private var view: GalleryView? = null
    /**
     * Stays 0 until readImageLimit runs, and with 0 the check selectedCount >= imageLimit is
     * always true, so any unticked image is refused through showGalleryDone.
     */
    private var imageLimit = 0
    private var selectedImages = ArrayList<CustomGallery>()
    private var allImages = ArrayList<CustomGallery>()
    /**
     * Holds the allImages indexes of the ticked items, in the order they were ticked.
     */
    private var selectedPositions = ArrayList<Int>()

    override fun onItemClick(context: android.content.Context, position: Int) {
        view?.showGalleryPage(position, selectedImages, allImages)
    }

    override fun onCheckboxClick(context: android.content.Context, position: Int) {
        // Throws if position is outside allImages.
        val target = allImages[position]
        val selectedCount = selectedImages.size
        // At the cap a ticked image can still be unticked, but an unticked one is refused. For
        // example, with a limit of 10 and 10 chosen, tapping a new image calls showGalleryDone,
        // while tapping a chosen one drops the count to 9.
        if (selectedCount >= imageLimit) {
            if (target.isSelected) {
                if (selectedCount > 0) {
                    for (i in 0 until selectedImages.size) {
                        // Matches by sdCardPath rather than by object identity, so an entry is
                        // found even when it is a different instance with the same path.
                        if (selectedImages[i].sdCardPath == target.sdCardPath) {
                            selectedImages.removeAt(i)
                            // On an ArrayList<Int>, Kotlin's remove removes the first element
                            // equal to position, not the element at that index.
                            selectedPositions.remove(position)
                            break
                        }
                    }
                }
                target.isSelected = false
                // An unticked image always has indexChoice reset to 0.
                target.indexChoice = 0
            } else {
                view?.showGalleryDone()
            }
        } else {
            if (target.isSelected) {
                if (selectedCount > 0) {
                    for (i in 0 until selectedImages.size) {
                        if (selectedImages[i].sdCardPath == target.sdCardPath) {
                            selectedImages.removeAt(i)
                            selectedPositions.remove(position)
                            break
                        }
                    }
                }
                target.isSelected = false
                target.indexChoice = 0
            } else {
                // A new image is added only when CameraFileHelper.isAllowed accepts its file URI;
                // otherwise nothing changes, but the count view is still refreshed below.
                if (CameraFileHelper.isAllowed(context, Uri.fromFile(File(target.sdCardPath)))) {
                    target.isSelected = true
                    selectedImages.add(target)
                    selectedPositions.add(position)
                }
            }
        }
        // Runs on every branch, including when the tick was refused at the cap.
        view?.showGalleryCount(position, selectedPositions)
    }

    fun attachView(view: GalleryView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun loadImages(context: android.content.Context): ArrayList<CustomGallery> {
        val tempImages = ArrayList<CustomGallery>()
        var cursor: Cursor? = null
        try {
            // Queries the external image store with the projection from DefaultPrefixHolder,
            // sorted by date_added with the newest first. Calling loadInBackground directly runs
            // the query on the caller's thread.
            cursor = CursorLoader(
                context,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                DefaultPrefixHolder.mediaProjection,
                null,
                null,
                "date_added DESC"
            ).loadInBackground()
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // Each row has its own try, so a row that fails to read is skipped and the
                    // scan goes on.
                    try {
                    val gallery = CustomGallery()
                    val dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    gallery.sdCardPath = cursor.getString(dataColumn)
                    gallery.id = cursor.getLong(idColumn)
                    val mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
                    // A row is kept only if its MIME type is in the allowed list and its file
                    // still exists on disk.
                    if (mimeType != null && DefaultPrefixHolder.allowedImageMimeTypes.contains(mimeType)) {
                        if (File(gallery.sdCardPath).exists()) {
                            tempImages.add(gallery)
                        }
                    }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        // Set even when the query failed, in which case allImages becomes an empty list.
        allImages = tempImages
        // Clears the application's gallery list before refilling it, so it holds exactly this load
        // and no leftovers.
        AppEnvironment.getApplication().getGalleryImages().clear()
        AppEnvironment.getApplication().getGalleryImages().addAll(tempImages)
        return tempImages
    }

    fun readImageLimit(intent: android.content.Intent?): Int {
        // Falls back to 10 when there is no intent or the extra is missing.
        val limit = intent?.getIntExtra("LIMIT IMAGE", 10) ?: 10
        imageLimit = limit
        return limit
    }

    fun getSelectedImages(): ArrayList<CustomGallery> = selectedImages

    fun getImageCount(): Int = allImages.size

    fun isFormEditEvent(intent: android.content.Intent?): Boolean {
        return intent?.getBooleanExtra("FORM_EDIT_EVENT", false) ?: false
    }

    fun restoreFromIntent(intent: android.content.Intent?) {
        allImages.clear()
        // Takes both lists from the same extra keys that ImagePickerPresenter.buildResultIntent
        // writes.
        allImages = intent?.getParcelableArrayListExtra<CustomGallery>("LIST_ALL_IMAGE") as ArrayList<CustomGallery>
        selectedImages = intent.getParcelableArrayListExtra<CustomGallery>("LIST_IMAGE_CHOSE") as ArrayList<CustomGallery>
        val backScreenOrigin = intent.getBooleanExtra("BACK_SCREEN_ORIGINAL", false)
        // A true BACK_SCREEN_ORIGINAL shows the empty state; otherwise the restored selection is
        // shown.
        if (backScreenOrigin) {
            view?.showGalleryEmpty()
        } else {
            view?.showGallerySelection(selectedImages, allImages)
        }
    }
}
