/*
 * Edits a search condition held in presenter.searchCondition (keyword, industry or job type, and a
 * share-info flag) and returns it to the calling activity. onCreate attaches this view to the
 * presenter. onViewCreated then passes the intent extras to restoreCondition2, and the presenter
 * fills the screen through showConditionRestored. The industry row opens SelectIndustryActivity,
 * and an OK result from it goes to applyIndustryResult. The share-info row flips the flag in
 * place. The header's complete button copies the typed keyword into the condition and returns the
 * whole condition under "SEARCH_RESPONSE_KEY". The back arrow finishes without setting a result.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.OnClick
import app.meeting.view.SearchMrWaitPresenter
import app.meeting.view.SearchMrWaitView
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addHeaderMenuLayout
import jp.syvemex.app.common.extension.bindViews as attachScreen
import jp.syvemex.app.common.extension.setHeaderMenuClickListener
import jp.syvemex.app.common.extension.setSelectedState
import jp.syvemex.app.presentation.activity.common.SelectIndustryActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView

class SearchMrWaitMeetingFragment : BaseFragment(), SearchMrWaitView {
    @BindView
    lateinit var svSearchMrWaitMeeting: CustomSearchView
    @BindView
    lateinit var ivMrShareInfoStatus: AppCompatImageView
    @BindView
    lateinit var layoutIndustry: RelativeLayout
    @BindView
    lateinit var tvIndustry: TextView
    @Inject
    lateinit var presenter: SearchMrWaitPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflateView(R.layout.fragment_search_mr_wait_meeting)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1131 \u9762\u4f1a\u8005\u3092\u9078\u629e")
        initData()
        attachScreen(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        with(headerBar) {
            setTitleText(R.string.AP1031_TITLE)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { onNavigationClicked(it) }

            inflateMenu(R.menu.search_mr_wait_metting)
            // Puts the complete-button layout into menu item 0, and the next line attaches the
            // click handler to that same index.
            addHeaderMenuLayout(this, 0, R.layout.view_menu_btn_complete)
            setHeaderMenuClickListener(this, 0) { onDoneClicked(it) }
            updateHeaderBarIfNeeded(headerBar)
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSearchMrWaitMeeting(this)
    }

    private fun onNavigationClicked(view: View) {
        closeScreen()
    }

    private fun onDoneClicked(view: View) {
        submitSearchKeyword()
    }

    private fun initData() {
        presenter.restoreCondition2(activity?.intent?.extras)
    }

    @OnClick(R.id.layout_industry, R.id.ln_mr_share_info_status)
    fun onClick(view: View) {
        when (view.id) {
            R.id.layout_industry -> {
                // Prefer the selected job type; fall back to the industry
                val jobTypeId = if (presenter.searchCondition.jobTypeId.isNotEmpty()) {
                    presenter.searchCondition.jobTypeId
                } else {
                    presenter.searchCondition.industryId
                }
                startActivityForResult(SelectIndustryActivity.createIntent(context, jobTypeId), REQUEST_CODE_INDUSTRY)
            }
            R.id.ln_mr_share_info_status -> {
                // The flag is toggled in the shared condition first, and the icon is then redrawn
                // from that value so the two stay in sync.
                presenter.searchCondition.isMrShareInfoStatus = !presenter.searchCondition.isMrShareInfoStatus
                setSelectedState(ivMrShareInfoStatus, presenter.searchCondition.isMrShareInfoStatus)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // A cancelled or data-less result is ignored whatever its request code, and request
            // codes other than REQUEST_CODE_INDUSTRY are ignored as well.
            data == null || resultCode != Activity.RESULT_OK -> {
                //do nothing
            }
            requestCode == REQUEST_CODE_INDUSTRY -> {
                presenter.applyIndustryResult(data)
            }
        }
    }

    override fun showIndustryResult() {
        tvIndustry.text =
                if (presenter.searchCondition.industryName.isEmpty()) {
                    getString(R.string.AP1030_select_industry)
                } else {
                    presenter.searchCondition.industryName
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view must be attached before onViewCreated calls restoreCondition2, because the
        // presenter answers through showConditionRestored.
        presenter.attachView2(this)
    }

    override fun showConditionRestored() {
        // Inside this block, keyWord and isMrShareInfoStatus are read from
        // presenter.searchCondition.
        with(presenter.searchCondition) {
            svSearchMrWaitMeeting.editText.setText(keyWord)
            showIndustryResult()
            setSelectedState(ivMrShareInfoStatus, isMrShareInfoStatus)
        }
    }

    private fun submitSearchKeyword() {
        Intent().apply {
            // The keyword is read from the field only at submit time, so typing alone never
            // changes the condition; the extra therefore carries the latest text.
            presenter.searchCondition.keyWord = svSearchMrWaitMeeting.editText.text.toString()
            putExtra("SEARCH_RESPONSE_KEY", presenter.searchCondition)
            activity?.setResult(Activity.RESULT_OK, this)
        }

        activity?.finish()
    }

    private fun closeScreen() {
        // No result is set here, so the caller receives Android's default RESULT_CANCELED.
        activity?.finish()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the reply from SelectIndustryActivity.
         */
        const val REQUEST_CODE_INDUSTRY = 1213
    }
}
