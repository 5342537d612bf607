/*
 * Shows an image full screen in one of two layouts: a read-only one when IS_PREVIEW_ONLY is true,
 * and the regular one otherwise. createPreviewIntent sets that flag and passes a single image as a
 * URL or a path. createIntent leaves the flag unset, so it opens the regular layout with the
 * container, the loaded attachment list and the chosen attachment's id.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.presentation.activity.BaseActivity

class ImagePreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Full screen is set on the window before any layout is inflated. The title request above
        // must also precede setContentView, which is why the layout choice comes last.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The flag defaults to false, so an intent from createIntent, which never sets it, gets
        // the regular layout.
        if (intent.getBooleanExtra("IS_PREVIEW_ONLY", false)) {
            setContentView(R.layout.activity_image_preview_read_only)
        } else {
            setContentView(R.layout.activity_image_preview)
        }
    }

    companion object {

        /**
         * name is put only when non-null, so an absent NAME key means no name was given.
         */
        fun createPreviewIntent(context: Context?, imageUrl: String, name: String? = null): Intent {
            return Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra("IS_PREVIEW_ONLY", true)
                name?.let {
                    putExtra("NAME", it)
                }
                // StringUtils.isUrl picks the key. Exactly one of PREVIEW_IMAGE_URL and IMAGE_PATH
                // is set, never both.
                if (StringUtils.isUrl(imageUrl)) {
                    putExtra("PREVIEW_IMAGE_URL", imageUrl)
                } else {
                    putExtra("IMAGE_PATH", imageUrl)
                }
            }
        }

        fun createIntent(
            context: Context?,
            containerId: String,
            listAttachmentLoaded: ArrayList<Attachment>,
            chosenAttachment: Attachment,
            containerType: ContainerType,
            isFrom7101: Boolean = false,
            isFromSchedule: Boolean = false,
            isFromGroup: Boolean = false
        ): Intent {
            return Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra("CONTAINER_ID", containerId)
                putExtra("CONTAINER_TYPE", containerType)
                // Only the chosen attachment's fileId is sent. ListVerticalPreviewActivity sends
                // the whole Attachment under this same key.
                putExtra("CHOSEN_ATTACHMENT", chosenAttachment.fileId)
                putExtra("IS_FROM_7101", isFrom7101)
                putParcelableArrayListExtra("LIST_ATTACHMENT_LOADED", listAttachmentLoaded)
                putExtra("IS_FROM_SCHEDULE", isFromSchedule)
                putExtra("IS_FROM_GROUP", isFromGroup)
            }
        }


    }


}
