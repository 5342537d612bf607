/*
 * Lets the user type a message on the stop-meeting layout and returns it to the calling activity.
 * The toolbar's navigation text closes the screen without a result. The action text validates the
 * input, then finishes with RESULT_OK and the text under "KEY_MESSAGE_ERR", or shows a length
 * error.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString as resolveString
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.applyStatusBarPadding as setupWindowInsets
import jp.syvemex.app.common.extension.showMessageDialog
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class QrCodeErrFragment : BaseFragment() {
    companion object {}

    /**
     * The inflated view is kept so window insets can be applied to it in onViewCreated.
     */
    private lateinit var rootView: View

    @JvmField
    @BindView
    var edtContentStop: EditText? = null

    @JvmField
    @BindView
    var tvExplanation: TextView? = null

    @JvmField
    @BindView
    var tvExplanationQR: TextView? = null

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQrCodeErr(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, args: Bundle?): View? {
        super.onCreateView(inflater, parent, args)
        rootView = inflateView(R.layout.fragment_stop_meeting)
        return rootView
    }

    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)
        rootView.setupWindowInsets()
        initView()
    }

    private fun initView() {
        // The shared layout is re-labelled with the check-out title, and the QR explanation is
        // shown.
        tvExplanation?.text = getString(R.string.TITLE_DIALOG_CHECK_OUT)
        tvExplanationQR?.setVisible(true)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.textViewNavigation?.apply {
            setVisible(true)
            setOnClickListener {
                activity?.finish()
            }
        }

        headerBar.textViewAction?.apply {
            setVisible(true)
            setText(resolveString(R.string.title_leave))
            setOnClickListener {
                onConfirm()
            }
        }

        // Runs after both toolbar buttons are configured.
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun onConfirm() {
        // Accepts 5 to 300 characters that are not all whitespace. A missing field counts as
        // length 0 and is rejected, and five spaces pass the range but fail the blank check.
        if ((edtContentStop?.text?.length ?: 0) in 5..300
                && !edtContentStop?.text.isNullOrBlank()) {
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_MESSAGE_ERR", edtContentStop?.text.toString()))
            activity?.finish()
        } else {
            val mess = getString(R.string.err_max_min_length)
            showMessageDialog(mess) {
                it.dismiss()
            }
        }
    }
}
