/*
 * Lets the user edit past-meeting search criteria: two text values and two on/off flags. The
 * values arrive as extras on the hosting activity's intent, are shown in two search fields and two
 * check images, and the flags are toggled by clicks. The header's complete button sends the
 * current values back under the same keys and finishes the activity. Extras must be read in
 * onViewCreated before initView, because initView copies the stored properties into the views. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.meeting.view.SelectEmptyView
import app.meeting3.SearchDetailPastMeetingPresenter
import app.di.FragmentNavigator
import butterknife.BindView
import butterknife.OnClick
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.hideKeyboardOnTap as setupKeyboardHiding
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView

class SearchDetailPastMeetingFragment : BaseFragment(), SelectEmptyView {

    @BindView(R.id.svMrNameOrMrOfficeName)
    lateinit var svMrNameOrMrOfficeName: CustomSearchView

    @BindView(R.id.svProductName)
    lateinit var svProductName: CustomSearchView

    @BindView(R.id.imgCheckedReport)
    lateinit var imgCheckedReport: ImageView

    @BindView(R.id.imgCheckedQuestion)
    lateinit var imgCheckedQuestion: ImageView

    /**
     * Holds the incoming extra only until initView puts it in the field; the value sent back is
     * read from the field text, not from this property.
     */
    private var mrNameOrMrOfficeName: String = ""
    private var productName: String = ""
    /**
     * These two flags decide both the check image visibility and the booleans sent back, and the
     * click handlers below keep the two in step.
     */
    private var hadMrReport = false
    private var hadQuestion = false

    @Inject
    lateinit var presenter: SearchDetailPastMeetingPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSearchDetailPastMeeting(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is lateinit, so injection through inject must have run before this line or
        // it throws.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(
            R.layout.fragment_search_detail_past_meeting,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If this ran after initView, the fields would show empty text and both check images would
        // stay hidden.
        readIntentExtras(activity?.intent?.extras)
        initView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun initView() {
        setupKeyboardHiding(fragment = this)
        svMrNameOrMrOfficeName.editText.setText(mrNameOrMrOfficeName)
        svProductName.editText.setText(productName)
        // VISIBLE means checked; GONE hides the image and frees its space.
        imgCheckedReport.visibility = if (hadMrReport) View.VISIBLE else View.GONE
        imgCheckedQuestion.visibility = if (hadQuestion) View.VISIBLE else View.GONE

        // The keyboard search action only drops focus; the values are not gathered until complete
        // is pressed.
        svMrNameOrMrOfficeName.setupActionSearch {
            clearMrNameFocus(text = it)
        }

        svProductName.setupActionSearch {
            clearProductNameFocus(text = it)
        }
    }

    private fun clearMrNameFocus(text: String) {
        svMrNameOrMrOfficeName.clearFocus()
    }

    private fun clearProductNameFocus(text: String) {
        svProductName.clearFocus()
    }

    private fun readIntentExtras(bundle: Bundle?) {
        // A missing extra or bundle fills the field with "".
        mrNameOrMrOfficeName = bundle?.getString("MR_NAME_OR_MR_OFFICE_NAME").orEmpty()
        productName = bundle?.getString("PRODUCT_NAME").orEmpty()
        // A missing key gives false through the default argument.
        hadMrReport = bundle?.getBoolean("HAD_MR_REPORT", false)!!
        hadQuestion = bundle?.getBoolean("HAD_QUESTION", false)!!
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.apply {
            setTitleText(R.string.AP1027_LBL_2)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            // Back navigation finishes without calling setResult here, so no criteria are sent
            // back.
            setNavigationOnClickListener {
                hideKeyboard(headerBar)
                activity?.onBackPressed()
            }
            inflateMenu(R.menu.select_to)
            // Index 0 links this button to the click handler set on the next line.
            addMenuButton(0, R.layout.view_menu_btn_complete)
            setMenuButtonClick(0) {
                hideKeyboard(headerBar)
                // The texts come from the live fields, so edits made since opening are included.
                // The keys match readIntentExtras, so the result can be passed back in as extras
                // next time. For example, opening with HAD_MR_REPORT false and tapping the report
                // row once sends true.
                val intent = Intent().apply {
                    putExtra(
                        "MR_NAME_OR_MR_OFFICE_NAME",
                        svMrNameOrMrOfficeName.editText.text.toString()
                    )
                    putExtra(
                        "PRODUCT_NAME",
                        svProductName.editText.text.toString()
                    )
                    putExtra(
                        "HAD_MR_REPORT",
                        hadMrReport
                    )
                    putExtra(
                        "HAD_QUESTION",
                        hadQuestion
                    )
                }
                // If the fragment has no activity, nothing is sent back and nothing finishes.
                activity?.apply {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            updateHeaderBarIfNeeded(headerBar)
        }
    }

    @OnClick(R.id.imgCheckedReport, R.id.tvHadMrReport)
    fun onHadMrReportClick() {
        // The check image and its label share this handler, and each tap flips the flag, so two
        // taps restore the starting state.
        hadMrReport = !hadMrReport
        imgCheckedReport.visibility = if (hadMrReport) View.VISIBLE else View.GONE
    }

    @OnClick(R.id.imgCheckedQuestion, R.id.tvHadQuestion)
    fun onHadQuestionClick() {
        hadQuestion = !hadQuestion
        imgCheckedQuestion.visibility = if (hadQuestion) View.VISIBLE else View.GONE
    }
}
