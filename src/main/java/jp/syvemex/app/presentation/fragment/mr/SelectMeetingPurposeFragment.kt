/*
 * Lets the user pick a meeting purpose from grouped lists. The presenter reads the activity intent
 * and pushes purpose groups back through showPurposeGroups, which leaves out some groups before
 * giving them to the adapter. A selection reported through updateSelectedPurpose, or a tap on the
 * back arrow, ends the screen by returning the adapter's selected purpose as a RESULT_OK result.
 * The adapter is created in initView before the intent is handled, because the presenter's
 * callbacks write into it.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.meeting3.MeetingPurposePresenter
import app.adapter.meeting.GroupPurposeAdapter
import app.meeting.view.MeetingPurposeView

class SelectMeetingPurposeFragment constructor() : BaseFragment(), MeetingPurposeView {
    @Inject
    lateinit var presenter: MeetingPurposePresenter
    /**
     * Created in initView; showPurposeGroups and returnSelectedGroups fail with an
     * uninitialised-property error if they run first.
     */
    private lateinit var mGroupPurposeAdapter: GroupPurposeAdapter
    @field:BindView
    lateinit var rcvPurpose: RecyclerView

    private fun loadPurposes(intent: Intent?) {
        presenter.handleIntent(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_meeting_purpose)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1122 目的選択")
        initView()
        loadPurposes(getActivity()?.getIntent())
    }

    private fun initView() {
        mGroupPurposeAdapter = GroupPurposeAdapter(getContext(), true, presenter)
        rcvPurpose.setAdapter(mGroupPurposeAdapter)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectMeetingPurpose(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1022_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { v -> returnSelectedGroups() }
        headerBar.inflateMenu(R.menu.select_meeting_purpose)
        // Consumes every menu click by returning true, with no further action.
        headerBar.setOnMenuItemClickListener { i ->
            return@setOnMenuItemClickListener true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun showPurposeGroups(groupPurpose: List<MeetingPurpose.PurposeGroup>, purpose: MeetingPurpose.Purpose?) {
        // Groups containing the purpose "M3302" are left out
        val purposeGroups = ArrayList<MeetingPurpose.PurposeGroup>()

        // The labelled continue abandons the whole group at its first matching purpose: with
        // groups A and B where only B holds M3302, only A reaches the adapter. The current purpose
        // is passed to the adapter as received.
        groups@ for (purposeGroup in groupPurpose) {
            val purposeIterator = purposeGroup.purposes.iterator()
            while (purposeIterator.hasNext()) {
                if (purposeIterator.next().id == "M3302") {
                    continue@groups
                }
            }
            purposeGroups.add(purposeGroup)
        }
        mGroupPurposeAdapter.setGroupPurposes(purposeGroups, purpose)
    }

    override fun showLoading(visible: Boolean) {
        if (visible) showProgress() else {
            dismissProgress()
        }
    }

    /**
     * Sends the adapter's selected purpose under PURPOSE_GROUP_SELECTED_DATA with RESULT_OK and
     * finishes the host activity; with no activity attached neither call runs.
     */
    fun returnSelectedGroups() {
        val intent = Intent()
        intent.putExtra("PURPOSE_GROUP_SELECTED_DATA", mGroupPurposeAdapter.getSelectedPurpose())
        getActivity()?.setResult(Activity.RESULT_OK, intent)
        getActivity()?.finish()
    }

    /**
     * Closes the screen at once on any selection, returning what the adapter reports as selected
     * rather than looking up the given positions.
     */
    override fun updateSelectedPurpose(groupPosition: kotlin.Int, purposePosition: kotlin.Int) {
        returnSelectedGroups()
    }
}
