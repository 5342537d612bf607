/*
 * Screen with two buttons, each of which asks the SurveyPresenter for the survey list, one with
 * true and one with false. The presenter is attached in onCreate and detached in onDestroy. It
 * answers through showTermsDialog, which ends the activity with RESULT_OK. Leaving through the
 * back arrow finishes without setting a result.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import javax.inject.Inject

import app.meeting3.SurveyPresenter

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.meeting.view.TermsView
import app.di.FragmentNavigator

class SendSurveyAboutListMrFragment : BaseFragment(), TermsView {

    @Inject
    lateinit var presenter: SurveyPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSendSurveyAboutListMr(this)
    }

    @OnClick
    fun onClickSurvey(view: View) {
        // Clicks from any view other than these two buttons are ignored.
        when (view.id) {
            R.id.btn_this_ok -> {
                presenter.requestSurveyAboutList(true)
            }
            R.id.btn_specialists_to_wait -> {
                presenter.requestSurveyAboutList(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_send_survey_about_list_mr)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        // No menu is inflated, so the toolbar shows only the title and the back arrow.
        headerBar.visibility = View.VISIBLE
        headerBar.setTitleText(R.string.AP1032_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener(View.OnClickListener { view -> closeScreen(view) })
    }

    private fun closeScreen(view: View) {
        // No result is set here, so the caller gets the activity's default result rather than
        // RESULT_OK.
        activity?.finish()
    }

    override fun showTermsDialog() {
        // The result intent is empty, so the caller learns only that the request succeeded.
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
    }
}
