/*
 * Inflates the vertical list preview layout. Its factory passes the loaded attachments, the chosen
 * attachment, the container type and a schedule flag. A group id is added only for article
 * containers.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.presentation.activity.BaseActivity

class ListVerticalPreviewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_vertical_preview)
    }

    companion object {
        fun createIntent(
            context: Context?,
            groupId: String? = null,
            chosenAttachment: Attachment,
            listAttachmentLoaded: ArrayList<Attachment>,
            containerType: ContainerType,
            isFromSchedule: Boolean = false
        ): Intent {
            return Intent(context, ListVerticalPreviewActivity::class.java).apply {
                // GROUP_ID is put only for ContainerType.Article. For any other type it is absent
                // even when groupId was given, and for Article a null groupId is still put as a
                // null value.
                if (containerType is ContainerType.Article) {
                    putExtra("GROUP_ID", groupId)
                }
                putExtra("CONTAINER_TYPE", containerType)
                // Sends the whole Attachment, whereas ImagePreviewActivity.createIntent sends only
                // its fileId under the same key. A reader must expect the type its own factory
                // put.
                putExtra("CHOSEN_ATTACHMENT", chosenAttachment)
                putParcelableArrayListExtra(
                    "LIST_ATTACHMENT_LOADED",
                    listAttachmentLoaded
                )
                putExtra(
                    "IS_FROM_SCHEDULE",
                    isFromSchedule
                )
            }
        }
    }
}
