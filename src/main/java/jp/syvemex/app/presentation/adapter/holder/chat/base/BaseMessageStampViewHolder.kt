/*
 * Shows a sticker image for a stamp message and binds no content click. Each bind loads the image
 * from the stamp's large path until a load succeeds, which is recorded in isLoadedImage on the
 * message.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import app.chat.adapter2.MessageListAdapter
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadStampImageWithCallbacks
import jp.syvemex.app.domain.model.chat.view.MessageItemView

abstract class BaseMessageStampViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageAttachmentViewHolder(itemView, interactor) {

    @BindView(R.id.img_stamp)
    @JvmField
    var imgStamp: AppCompatImageView? = null

    override fun bindContentClick(message: MessageItemView) {
        // do nothing
    }

    override fun bindContent2(message: MessageItemView) {
        loadStampImage(imgStamp, message)
    }

    /**
     * Skips loading once the message is marked loaded. A missing stamp passes a null path to
     * loadStampImageWithCallbacks along with the default colour resource. setReady(true) is called
     * on every bind, right after the load starts and without waiting for it to finish.
     */
    protected fun loadStampImage(imageView: AppCompatImageView?, message: MessageItemView) {
        if (!message.isLoadedImage) {
            val path = if (message.stamp!=null) message.stamp!!.largePath else null
            imageView?.loadStampImageWithCallbacks(
                path,
                R.color.ap2004_color_default_image,
                true,
            { onStampLoaded(message) })  // Callback logic for loading the stamp
        }
        setReady(true)
    }

    /**
     * Marking the message loaded makes later binds of the same message skip the load.
     */
    private fun onStampLoaded(message: MessageItemView) {
        message.isLoadedImage = true
    }


}
