/*
 * Backs an attachment list screen. readIntent fills the container type, an optional group id, the
 * chosen attachment and the attachment list from intent extras, then asks the view to show them.
 * onItemClicked is invoked by the list adapter and sends a tapped image to the move screen and any
 * other file to the action prompt. Clicks rely on readIntent having run, because the positions
 * index the list it loads.
 */
package app.zalleno

import android.content.Intent
import app.notification.ListVerticalPreviewAdapter
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import app.view.contract.AttachmentActionView
import io.reactivex.disposables.CompositeDisposable

/**
 * 添付ファイル選択
 */
class AttachmentPickerPresenter : ListVerticalPreviewAdapter.AttachmentClickListener {
    private val disposables = CompositeDisposable()
    private var view: AttachmentActionView? = null
    lateinit var containerType: ContainerType
    private var chosenAttachment: Attachment? = null
    private var groupId: String? = null

    var attachments: ArrayList<Attachment> = ArrayList()
        private set


    override fun onItemClicked(position: Int) {
        // The position has to lie within attachments, or the list lookup throws.
        val attachment = attachments[position]
        if(attachment.isImage) {
            // Images get the whole list plus the tapped item. groupId is an empty string unless
            // readIntent saw an Article container.
            view?.showAttachmentMove(attachments, attachment, groupId.orEmpty())
        } else {
            view?.showAttachmentAction(attachment)
        }
    }

    fun attachView(view: AttachmentActionView) {
        this.view = view
    }

    fun readIntent(intent: Intent) {
        // CONTAINER_TYPE has to be present, or already set, because the check below reads the
        // lateinit field.
        intent.getParcelableExtra<ContainerType>("CONTAINER_TYPE")?.apply {
            containerType = this
        }

        if(containerType is ContainerType.Article) {
            groupId = intent.getStringExtra("GROUP_ID")
        }

        chosenAttachment = intent.getParcelableExtra("CHOSEN_ATTACHMENT")
        // A missing list extra gives an empty list rather than null, so onItemClicked always has a
        // list to index.
        attachments = intent.getParcelableArrayListExtra("LIST_ATTACHMENT_LOADED") ?: arrayListOf()

        view?.showAttachmentCopy(chosenAttachment, attachments)
    }
}
