/*
 * Shows the current terms read-only. When the view is created it shows progress and asks the
 * presenter to load them, then onDocumentSelected puts the body in tvTermService. The header's
 * back arrow finishes the activity.
 */
package jp.syvemex.app.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.di.FragmentNavigator
import app.group.contents.TermOfUsePresenter
import app.ui.listener.DocumentListener

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Notice
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * The current terms of use, to read again (from the settings' links); nothing to approve here.
 */
class TermsOfServiceReferenceFragment : BaseFragment(), DocumentListener {

    @JvmField
    var tvTermService: TextView? = null

    /**
     * Must be set before onCreate, which attaches this fragment to it.
     */
    lateinit var presenter: TermOfUsePresenter

    override fun inject(navigator: FragmentNavigator) {
        navigator.showTermsOfServiceReference(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_terms_of_service_reference)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress stays up until onDocumentSelected, onRetry or handleError dismisses it.
        showProgress()
        presenter.loadTermOfUse()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.TERMS_OF_SERVICE_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDocumentSelected(notice: Notice) {
        dismissProgress()
        tvTermService?.text = notice.body
    }

    /**
     * Nothing is approved on this screen, so this callback only clears the progress.
     */
    override fun onRetry() {
        dismissProgress()
    }

    override fun handleError(error: Throwable, data: Any?) {
        // Dismissed first, so a failed load does not leave the spinner up.
        dismissProgress()
        super.handleError(error, data)
    }
}
