/*
 * Lets the user pick one of two meeting-requestor options and sends the result back to the calling
 * activity. The injected SectionPresenter is attached in onCreate and detached in onDestroy. Once
 * the view exists, the activity's intent goes to the presenter. The presenter then calls
 * showTimeSlot to mark the current choice, and each click calls it back the same way. When the
 * presenter calls showLimitError, the activity finishes with RESULT_OK and the section type as an
 * extra.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.OnClick

import javax.inject.Inject

import app.meeting3.SectionPresenter

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.meeting.view.TimeSlotView
import app.di.FragmentNavigator

class SelectMeetingRequestorFragment : BaseFragment(), TimeSlotView {

    @BindView(R.id.imv_selection_dr)
    lateinit var imvSelectionDr: AppCompatImageView
    @BindView(R.id.imv_selection_mr)
    lateinit var imvSelectionMr: AppCompatImageView
    @Inject
    lateinit var presenter: SectionPresenter

    // 1 = Dr, 2 = MR
    private var selectedType = 0

    /**
     * The presenter is used in onCreate, so this injection must complete before onCreate runs.
     */
    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectMeetingRequestor(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here and detaching in onDestroy means the presenter can call back into this
        // view only between those two points.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_meeting_requestor)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1121 リクエスト先選択")
        // This runs after the layout is inflated and bound, so any showTimeSlot callback it
        // triggers can safely touch the image views. If the fragment has no activity, the
        // presenter receives null.
        passActivityIntent()
    }

    @OnClick
    fun selectionDr() {
        // The value stored here is provisional: showTimeSlot overwrites selectedType with whatever
        // type the presenter reports.
        selectedType = 1
        presenter.showSection(selectedType)
    }

    @OnClick
    fun selectionMr() {
        selectedType = 2
        presenter.showSection(selectedType)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1021_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener(View.OnClickListener { view -> closeScreen(view) })
        headerBar.inflateMenu(R.menu.select_meeting_requestor)
        headerBar.setOnMenuItemClickListener { item -> onMenuItemClick(item) }
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun closeScreen(view: View) {
        activity?.finish()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Every menu item click is reported as handled, and no other action is taken.
        return true
    }

    override fun showTimeSlot(type: Int) {
        selectedType = type
        // Only a type of exactly 1 shows the first image. Any other value, including the initial
        // 0, shows the second image. For example, type 2 makes imvSelectionMr visible and hides
        // imvSelectionDr.
        if (type == 1) {
            imvSelectionDr.visibility = View.VISIBLE
            imvSelectionMr.visibility = View.GONE
        } else {
            imvSelectionMr.visibility = View.VISIBLE
            imvSelectionDr.visibility = View.GONE
        }
    }

    override fun showLimitError(sectionType: Int) {
        val intent = Intent()
        // The caller reads the chosen section under the "TYPE_SECTION" key of the result intent.
        intent.putExtra("TYPE_SECTION", sectionType)

        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun passActivityIntent() {
        presenter.loadSectionFromIntent(activity?.intent)
    }
}
