/*
 * Binds a voice message. bindContent2 shows the time text, resets the seek bar to the attachment
 * duration and shows file name and size only for attachments of type ATTACHMENT. bindContentClick
 * wires seeking and the play button to the interactor, reporting the final seek position when the
 * drag ends. updatePlayIcon and updateProgress redraw the play state and position from the
 * message's isPlayingVoiceMessage and playDuration.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import butterknife.BindView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setFileSizeText as setFileSize
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import app.chat.adapter2.MessageListAdapter.MessageInteractor

abstract class BaseMessageVoiceViewHolder(
    itemView: View,
    interactor: MessageInteractor
) : BaseMessageAttachmentViewHolder(itemView, interactor) {

    @BindView
    @JvmField
    var btnPlayVoice: ImageView? = null

    @BindView
    @JvmField
    var tvVoiceTime: TextView? = null

    @BindView
    @JvmField
    var seekBar: SeekBar? = null

    @BindView
    @JvmField
    var txtFileName: TextView? = null

    @BindView
    @JvmField
    var txtFileSize: TextView? = null

    @BindView
    @JvmField
    var layoutFileInfo: View? = null

    override fun bindContent2(message: MessageItemView) {
        bindVoiceFile(message)
    }

    private fun bindVoiceFile(view: MessageItemView) {
        tvVoiceTime?.text = view.getVoiceTimeDisplay()
        
        // Update SeekBar max based on the attachment duration
        val maxDuration = view.attachment?.duration ?: 1
        seekBar?.max = maxDuration
        seekBar?.progress = 0

        if (view.attachment?.attachmentType == "ATTACHMENT") {
            layoutFileInfo?.visibility = View.VISIBLE
            txtFileName?.setTextOrHide(view.attachment?.name)

            // A null or zero size hides the size view; the non-null assertion below runs only
            // after this check.
            if ((view.attachment?.size ?: 0L) > 0L) {
                txtFileSize?.visibility = View.VISIBLE
                txtFileSize?.setFileSize(view.attachment?.size!!)
            } else {
                txtFileSize?.visibility = View.GONE
            }
        } else {
            layoutFileInfo?.visibility = View.GONE
        }

        updateVisibility(view)
    }

    override fun bindContentClick(message: MessageItemView) {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags rewrite the label here; updateProgress sets the label itself
                // when progress changes from code.
                if (fromUser) {
                    // Update UI while user is seeking
                    tvVoiceTime?.text = message.getVoiceTimeDisplayFromDuration(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Report the progress when user finishes seeking
                interactor.onMessageUpdated(seekBar?.progress ?: 0, message)
            }
        })
        btnPlayVoice?.setOnClickListener {
            // Taps are ignored unless the attachment exists and isReadyToUse returns true.
            if (message.attachment?.isReadyToUse(message) == true) {
                interactor.onStickerClicked(message)
            }
        }
    }

    fun refreshVoiceState(message: MessageItemView) {
        updateVisibility(message)
    }

    fun updatePlayIcon(message: MessageItemView) {
        if (message.isPlayingVoiceMessage) {
            btnPlayVoice?.setImageResource(R.drawable.ic_pause_voice)
        } else {
            btnPlayVoice?.setImageResource(R.drawable.ic_play_voice_off)
        }
    }

    open fun updateProgress(message: MessageItemView) {
        // Update time display
        tvVoiceTime?.text = message.getVoiceTimeDisplay()
        // Only update if progress has changed
        if (seekBar?.progress != message.playDuration) {
            seekBar?.progress = message.playDuration
        }
    }
}
