/*
 * A confirmation dialog that the user cannot cancel. Its "allow" area stays dimmed and disabled
 * until a checkbox is ticked. SideEffectDialogBuilder turns string resource ids into text, stores
 * the callbacks, and build() passes every value to the private constructor. onCreate inflates the
 * layout, binds the views and fills in the texts. Tapping allow or deny passes the dialog to the
 * matching callback, or dismisses it when that callback is null.
 */
package jp.syvemex.app.presentation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R

class SideEffectDialog private constructor(
    context: Context,
    private val content: String,
    private val checkBoxText: String,
    private val yesButtonText: String,

    private val initialAllowed: Boolean,
    private val onAllowCallback: ((Dialog) -> Unit)?,
    private val onDenyCallback: ((Dialog) -> Unit)?,
    private val showContent: Boolean
) : BaseDialog(context) {
    @BindView(R.id.tv_content)
    lateinit var tvContent: TextView
    @BindView(R.id.cb_allow)
    lateinit var cbAllow: AppCompatCheckBox
    @BindView(R.id.layout_allow)
    lateinit var layoutAllow: FrameLayout
    @BindView(R.id.layout_deny)
    lateinit var layoutDeny: FrameLayout
    @BindView(R.id.tv_btn_yes)
    lateinit var tvBtnYes: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_side_effect)
        setCancelable(false)

        // Binding must come after setContentView so the views can be found; reading a lateinit
        // view field before this throws.
        ButterKnife.bind(this)

        // When showContent is false, the text view keeps whatever the layout gives it.
        if (showContent) {
            tvContent.text = content
        }

        cbAllow.apply {
            text = checkBoxText

            isChecked = initialAllowed
            isActivated = initialAllowed
            // Only a checked box enables the allow area and makes it fully opaque, and isActivated
            // follows the checked state for styling.
            setOnCheckedChangeListener { buttonView, isChecked ->
                with(this@SideEffectDialog) {
                    if (isChecked) {
                        layoutAllow.alpha = 1f
                        layoutAllow.isEnabled = true
                    } else {
                        layoutAllow.alpha = 0.5f
                        layoutAllow.isEnabled = false
                    }

                    cbAllow.isActivated = isChecked
                }
            }
        }

        // The allow area starts disabled at half alpha, whatever initialAllowed is.
        layoutAllow.apply {
            isEnabled = false
            alpha = 0.5f
            setOnClickListener {
                // invoke returns Unit, which is never null, so dismiss runs only when no callback
                // is set; a callback that is set must dismiss the dialog itself.
                this@SideEffectDialog.onAllowCallback?.invoke(this@SideEffectDialog) ?: dismiss()
            }
        }

        layoutDeny.apply {
            setOnClickListener {
                this@SideEffectDialog.onDenyCallback?.invoke(this@SideEffectDialog) ?: dismiss()
            }
        }

        tvBtnYes.text = yesButtonText
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }

    /**
     * The defaults are empty texts, an unchecked box, no callbacks and visible content.
     */
    class SideEffectDialogBuilder(private val context: Context) {
        private var content = ""
        private var checkBoxText = ""
        private var yesButtonText = ""
        private var initialAllowed = false
        private var onAllowCallback: ((Dialog) -> Unit)? = null
        private var onDenyCallback: ((Dialog) -> Unit)? = null
        private var showContent = true

        fun build(): SideEffectDialog {
            return SideEffectDialog(
                context,
                content,
                checkBoxText,
                yesButtonText,
                initialAllowed,
                onAllowCallback,
                onDenyCallback,
                showContent
            )
        }

        fun setContent(@StringRes contentResId: Int): SideEffectDialogBuilder {
            // The string is resolved at once from the builder's context; an empty string is the
            // fallback.
            content = context.getString(contentResId) ?: ""
            return this
        }

        fun setOnAllowCallback(callback: ((Dialog) -> Unit)?): SideEffectDialogBuilder {
            onAllowCallback = callback
            return this
        }

        fun setYesButtonText(@StringRes yesTextResId: Int): SideEffectDialogBuilder {
            yesButtonText = context.getString(yesTextResId) ?: ""
            return this
        }

        fun setCheckBoxText(@StringRes checkBoxTextResId: Int): SideEffectDialogBuilder {
            checkBoxText = context.getString(checkBoxTextResId) ?: ""
            return this
        }

    }


}
