/*
 * Shows a non-cancelable modal with optional left and right images, an accept button, a later
 * button and a close icon. Each click either runs a supplied callback or just dismisses the
 * dialog. Outside this class, instances come from Builder, which fixes the texts, visibility flags
 * and callbacks; fromModal fills a Builder from an AnnouncementCard. Callers may set pending
 * offer, message, campaign or notice values through the setters before the dialog closes, and the
 * dismiss listener installed in onCreate reports one of them to the application. onCreate binds
 * the views with ButterKnife before touching any of them, so every view field stays null until
 * then.
 */
package jp.syvemex.app.presentation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Nullable

import app.meeting4.AnnouncementCard
import app.util.AppEnvironment
import app.util.logModalImpression
import app.util.logModalPr

import butterknife.BindView
import butterknife.ButterKnife

import com.google.firebase.analytics.FirebaseAnalytics

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadReferencedImage
import jp.syvemex.app.common.extension.openUrl
import jp.syvemex.app.common.extension.setVisible
import app.search2.NoticeStatus

/**
 * The constructor is private, so outside the class only Builder.build creates a dialog, and every
 * parameter stays fixed for the dialog's life.
 */
class ModalDialog private constructor(
        context: Context,
        private val leftImagePath: String?,
        private val rightImagePath: String?,
        private val acceptText: String,
        private val laterText: String,
        private val showAccept: Boolean,
        private val showLater: Boolean,
        private val showClose: Boolean,
        private val acceptEventName: String?,
        private val laterEventName: String?,
        private val onAcceptListener: ((Dialog) -> Unit)?,
        private val onLaterListener: ((Dialog) -> Unit)?,
        private val onCloseListener: ((Dialog) -> Unit)?
) : BaseDialog(context) {
    /**
     * At most one of these pending values is acted on at dismissal, chosen in the fixed order of
     * the dismiss listener.
     */
    private var pendingOfferFlag: Int? = null
    private var pendingMessageId: Int? = null
    private var pendingCampaignId: Int? = null
    private var pendingNotice: NoticeStatus? = null

    /**
     * Must be assigned before show or before any click whose event name is non-null, because
     * reading a lateinit property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * These are optional bindings: a view missing from the layout leaves its field null, and
     * onCreate skips it through safe calls.
     */
    @BindView(R.id.forceUpdateImgTopBackground)
    @JvmField
    @Nullable
    var ivClose: ImageView? = null

    @BindView(R.id.ivModalLeftImage)
    @JvmField
    @Nullable
    var ivModalLeft: ImageView? = null

    @BindView(R.id.ivModalRightImage)
    @JvmField
    @Nullable
    var ivModalRight: ImageView? = null

    @BindView(R.id.layout_accept)
    @JvmField
    @Nullable
    var layoutAccept: FrameLayout? = null

    @BindView(R.id.later)
    @JvmField
    @Nullable
    var layoutLater: FrameLayout? = null

    @BindView(R.id.button_message)
    @JvmField
    @Nullable
    var tvAccept: TextView? = null

    @BindView(R.id.btnLater)
    @JvmField
    @Nullable
    var tvLater: TextView? = null

    @BindView(R.id.ivBackgroundBlur)
    @JvmField
    @Nullable
    var viewBottom: View? = null

    /**
     * The pending setters may be called before or after show, because their values are read only
     * when the dialog is dismissed.
     */
    fun setPendingCampaignId(pendingCampaignId: Int?) {
        this.pendingCampaignId = pendingCampaignId
    }

    fun setPendingOfferFlag(pendingOfferFlag: Int?) {
        this.pendingOfferFlag = pendingOfferFlag
    }

    fun setPendingMessageId(pendingMessageId: Int?) {
        this.pendingMessageId = pendingMessageId
    }

    fun setPendingNotice(pendingNotice: NoticeStatus?) {
        this.pendingNotice = pendingNotice
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_modal)
        // Back presses and outside taps can't close the dialog, so it closes only through dismiss
        // calls such as the button handlers below.
        setCancelable(false)

        // Binding has to follow setContentView, since ButterKnife looks up the ids in the content
        // view that was just set.
        ButterKnife.bind(this)

        tvAccept?.text = this.acceptText
        tvLater?.text = this.laterText

        // An image is loaded and made visible only when its path is non-empty and its view is
        // bound. Otherwise the view keeps its layout visibility.
        leftImagePath?.takeIf { it.isNotEmpty() }?.let { path ->
            ivModalLeft?.let {
                it.loadReferencedImage(path)
                it.setVisible(true)
            }
        }

        rightImagePath?.takeIf { it.isNotEmpty() }?.let { path ->
            ivModalRight?.let {
                it.loadReferencedImage(path)
                it.setVisible(true)
            }
        }

        // Runs on every dismissal, whichever button caused it. The checks go in order and only the
        // first non-null value is handled: with both pendingOfferFlag and pendingMessageId set,
        // only markOfferFlagShown runs and the message is not marked read.
        setOnDismissListener {
            when {
                pendingOfferFlag != null -> AppEnvironment.application.markOfferFlagShown()
                pendingMessageId != null -> AppEnvironment.application.markMessageRead(
                        pendingMessageId!!
                )
                pendingCampaignId != null -> AppEnvironment.application.markCampaignRead(
                        pendingCampaignId!!
                )
                pendingNotice != null -> AppEnvironment.application.handlePendingNotice(pendingNotice!!)
            }
        }

        // With no accept callback a click only dismisses. With one, the callback decides whether
        // to dismiss, and the event, if named, is logged after the callback returns.
        layoutAccept?.let {
            it.setOnClickListener {
                if (onAcceptListener == null) dismiss()
                else {
                    onAcceptListener(this)
                    acceptEventName?.let { event -> firebaseAnalytics.logModalPr(event) }
                }
            }
            it.setVisible(showAccept)
        }

        layoutLater?.let {
            it.setOnClickListener {
                if (onLaterListener == null) dismiss()
                else {
                    onLaterListener(this)
                    laterEventName?.let { event -> firebaseAnalytics.logModalPr(event) }
                }
            }
            it.setVisible(showLater)
        }

        // Unlike the two buttons, the close icon logs no event.
        ivClose?.let {
            it.setOnClickListener {
                if (onCloseListener == null) dismiss()
                else {
                    onCloseListener(this)
                }
            }

            it.setVisible(showClose)
        }

        // The view bound as viewBottom is shown when at least one button is shown, and is hidden
        // when both buttons are hidden.
        viewBottom?.setVisible((showAccept || showLater))
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }

    override fun show() {
        super.show()
        // After the base show, an impression is logged under the later event name, but only when
        // no accept event name is set; with both names null, nothing is logged.
        if (acceptEventName == null) laterEventName?.let { firebaseAnalytics.logModalImpression(it) }
    }

    companion object {
        /**
         * Maps the card's images, button labels and flags onto a Builder. A missing label keeps
         * the Builder's default string, and a missing image path becomes empty, so no image is
         * shown.
         */
        fun fromModal(
                context: Context,
                modal: AnnouncementCard,
                onDone: (() -> Unit)?
        ): ModalDialog {
            return ModalDialog.Builder(context)
                    .setLeftImagePath(modal.leftImage?.path)
                    .setRightImagePath(modal.rightImage?.path)
                    .setAcceptText(modal.buttonTop?.text)
                    .setLaterText(modal.buttonBottom?.text)
                    .setShowAccept(modal.enableButtonTop)
                    .setShowLater(modal.enableButtonBottom)
                    .setShowClose(modal.closeButton)
                    .setOnAcceptListener {
                        // Each callback dismisses first, clears the application's current modal,
                        // opens the button's URL if it has one, and then calls onDone. onDone runs
                        // last even when no URL is opened.
                        it.dismiss()
                        AppEnvironment.application.setCurrentModal(null)
                        modal.buttonTop?.let {
                            it.url?.let { url ->
                                context.openUrl(url)
                            }
                        }

                        onDone?.invoke()
                    }
                    .setOnLaterListener {
                        it.dismiss()
                        AppEnvironment.application.setCurrentModal(null)
                        modal.buttonBottom?.let {
                            it.url?.let { url ->
                                context.openUrl(url)
                            }
                        }

                        onDone?.invoke()
                    }
                    .setOnCloseListener {
                        // The close path opens no URL, only dismisses, clears the current modal
                        // and calls onDone.
                        it.dismiss()
                        AppEnvironment.application.setCurrentModal(null)
                        onDone?.invoke()
                    }
                    .build()
        }
    }

    class Builder(private val context: Context) {
        /**
         * All three controls default to hidden, so a dialog built without these setters shows no
         * buttons and no close icon.
         */
        private var showAccept = false
        private var showLater = false
        private var showClose = false

        /**
         * Paths start empty and a null is stored as empty, so onCreate's non-empty check is the
         * one test for showing an image.
         */
        private var leftImagePath: String? = ""
        private var rightImagePath: String? = ""

        /**
         * The default labels are read from resources when the Builder is created; the text setters
         * replace them only with a non-null value.
         */
        private var acceptText: String = context.resources.getString(R.string.AP7000_C_LBL_6)
        private var laterText: String = context.resources.getString(R.string.AP7000_C_LBL_7)

        private var onAcceptListener: ((Dialog) -> Unit)? = null
        private var onLaterListener: ((Dialog) -> Unit)? = null
        private var onCloseListener: ((Dialog) -> Unit)? = null

        private var acceptEventName: String? = null
        private var laterEventName: String? = null

        fun setShowAccept(show: Boolean): Builder {
            this.showAccept = show
            return this
        }

        fun setShowClose(show: Boolean): Builder {
            this.showClose = show
            return this
        }

        fun setShowLater(show: Boolean): Builder {
            this.showLater = show
            return this
        }

        fun setLeftImagePath(path: String?): Builder {
            this.leftImagePath = path ?: ""
            return this
        }

        fun setRightImagePath(path: String?): Builder {
            this.rightImagePath = path ?: ""
            return this
        }

        fun setOnAcceptListener(listener: ((Dialog) -> Unit)?): Builder {
            this.onAcceptListener = listener
            return this
        }

        fun setOnCloseListener(listener: ((Dialog) -> Unit)?): Builder {
            this.onCloseListener = listener
            return this
        }

        fun setOnLaterListener(listener: ((Dialog) -> Unit)?): Builder {
            this.onLaterListener = listener
            return this
        }

        fun setAcceptText(text: String?): Builder {
            text?.let {
                this.acceptText = it
            }

            return this
        }

        fun setLaterText(text: String?): Builder {
            text?.let {
                this.laterText = it
            }

            return this
        }

        /**
         * Each call makes a new dialog from the current values, so the Builder can be changed and
         * built again.
         */
        fun build(): ModalDialog {
            return ModalDialog(
                    context,
                    leftImagePath,
                    rightImagePath,
                    acceptText,
                    laterText,
                    showAccept,
                    showLater,
                    showClose,
                    acceptEventName,
                    laterEventName,
                    onAcceptListener,
                    onLaterListener,
                    onCloseListener
            )
        }
    }
}
