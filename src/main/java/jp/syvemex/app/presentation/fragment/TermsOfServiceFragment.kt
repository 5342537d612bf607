/*
 * Loads the terms through the presenter once the view is created, and shows their body when
 * onDocumentSelected delivers them. The header action calls approve, which needs a loaded version,
 * a ticked box and a network before it asks the presenter to approve. updateCheckBox keeps the box
 * image and the action's enabled state in step with agreed and notice, and runs after each change
 * to either.
 */
package jp.syvemex.app.presentation.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.di.FragmentNavigator
import app.group.contents.TermOfUsePresenter
import app.ui.listener.DocumentListener

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Notice
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * Terms of use that the signed-in user has not approved yet: shows the current terms, and once the
 * agree box is ticked, the header's action approves that version; the host activity then finishes
 * with RESULT_OK.
 */
class TermsOfServiceFragment : BaseFragment(), DocumentListener {

    @JvmField
    var imageCheckBox: AppCompatImageView? = null

    @JvmField
    var btnCheckBox: TextView? = null

    @JvmField
    var tvTermService: TextView? = null

    /**
     * Must be set before onCreate, which attaches this fragment to it.
     */
    lateinit var presenter: TermOfUsePresenter

    /**
     * Null until the terms arrive; approve reads its version.
     */
    private var notice: Notice? = null
    private var agreed = false

    override fun inject(navigator: FragmentNavigator) {
        navigator.showTermsOfService(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_terms_of_service)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before loading, so the action starts disabled while notice is still null.
        updateCheckBox()
        // This progress is dismissed by onDocumentSelected, onRetry or handleError.
        showProgress()
        presenter.loadTermOfUse()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.TERMS_OF_SERVICE_TITLE)
        headerBar.textViewAction?.run {
            setText(R.string.TERMS_OF_SERVICE_AGREE)
            visibility = View.VISIBLE
            setOnClickListener { approve() }
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    fun onClickTextCheckbox() {
        // Each tap flips the box, and updateCheckBox then redraws it along with the action's
        // state.
        agreed = !agreed
        updateCheckBox()
    }

    private fun updateCheckBox() {
        imageCheckBox?.isSelected = agreed
        imageCheckBox?.setImageResource(if (agreed) R.drawable.ic_check_box_on else R.drawable.ic_check_box_off)
        // The action is live only once the terms are shown and the box is ticked.
        headerBar?.textViewAction?.isEnabled = agreed && notice != null
    }

    private fun approve() {
        // Checked again here even though the action is disabled without them: with no loaded
        // version or no tick, nothing is sent.
        val version = notice?.version ?: return
        if (!agreed) return
        // When offline, a dialog is shown and no progress starts.
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }
        showProgress()
        presenter.approveTerm(version)
    }

    override fun onDocumentSelected(notice: Notice) {
        dismissProgress()
        // Stored before updateCheckBox, so the action turns on if the box is already ticked.
        this.notice = notice
        tvTermService?.text = notice.body
        updateCheckBox()
    }

    /** The approval went through. */
    override fun onRetry() {
        dismissProgress()
        // The result is set before finish, so whatever started this screen for a result sees
        // RESULT_OK.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun handleError(error: Throwable, data: Any?) {
        dismissProgress()
        super.handleError(error, data)
    }
}
