/*
 * Fragment that lists meeting frames in a RecyclerView and hands all decisions to
 * MeetingFramePresenter through the MeetingFrameView contract. A caller passes a MeetingAspiration
 * to bindAspiration, which makes the presenter load frames. The presenter then calls back
 * showMeetingFrames to fill the adapter, or openMeetingFrame to launch
 * RequestMeetingFrameActivity. Taps on adapter items go back to presenter.onFrameClick. The
 * adapter is created only in onViewCreated, so presenter callbacks that reach it must come after
 * the view exists.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di.FragmentNavigator
import app.zalleno.MeetingFramePresenter
import app.notification.MeetingFramesAdapter
import app.view.contract.MeetingFrameView

import butterknife.BindView

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.meeting.frame.MeetingAspiration
import jp.syvemex.app.domain.model.meeting.frame.MeetingFrame
import jp.syvemex.app.presentation.activity.mr.RequestMeetingFrameActivity
import jp.syvemex.app.presentation.fragment.BaseFragment

class DrConfirmMeetingFragment : BaseFragment(), MeetingFrameView {
    @Inject
    lateinit var presenter: MeetingFramePresenter

    @BindView(R.id.tvNoMeetingDr)
    lateinit var tvNoMeetingDr: TextView

    @BindView(R.id.tvRequireDr)
    lateinit var tvRequireDr: TextView

    @BindView(R.id.rcvListDrMeeting)
    lateinit var rcvListDrMeeting: RecyclerView

    private lateinit var meetingFramesAdapter: MeetingFramesAdapter

    /**
     * Stays false unless setFromOffice is called; its value is only forwarded to
     * RequestMeetingFrameActivity.start.
     */
    private var fromOffice = false

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showDrConfirmMeeting(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before any view exists, so a callback reaching
        // showMeetingFrames this early would hit the uninitialized lateinit adapter.
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_dr_confirm_meeting, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun onClickShowListDistant() {
        // Replaces the adapter contents with presenter.otherFrames and always passes false as
        // hasCurrentFrame.
        meetingFramesAdapter.setMeetingFrames(presenter.otherFrames, false)
    }

    private fun initView() {
        meetingFramesAdapter = MeetingFramesAdapter(
            ::onClickItem,
            ::onClickShowListDistant
        )
        rcvListDrMeeting.layoutManager = LinearLayoutManager(rcvListDrMeeting.context)
        rcvListDrMeeting.adapter = meetingFramesAdapter
    }

    private fun onClickItem(index: Int) {
        presenter.onFrameClick(index)
    }

    fun bindAspiration(meetingAspiration: MeetingAspiration) {
        presenter.loadFrames(meetingAspiration)
        // The hint is shown only when accountStatus is exactly 1; any other value hides it.
        setVisible(tvRequireDr, meetingAspiration.accountStatus == 1)
    }

    fun setFromOffice(boolean: Boolean) {
        fromOffice = boolean
    }

    override fun openMeetingFrame(meetingFrame: MeetingFrame, request: ChatMeetingUrlRequest) {
        // This is null when the fragment has no activity or the intent lacks the extra, and it is
        // passed on as null.
        val mrid = activity?.intent?.getStringExtra("OFFICE_DR_ID_DATA")
        // Nothing opens if frameId is null or the fragment is detached, since context is then
        // null.
        meetingFrame.frameId?.let { frameId ->
            context?.let {
                RequestMeetingFrameActivity.start(
                    it,
                    frameId,
                    request,
                    mrid,
                    meetingFrame.type,
                    fromOffice
                )
            }
        }
    }

    override fun showMeetingFrames(list: ArrayList<MeetingFrame>, hasCurrentFrame: Boolean) {
        setVisible(
            tvNoMeetingDr, list.size == 0
        )
        meetingFramesAdapter.setMeetingFrames(list, hasCurrentFrame)
    }

    companion object {
        fun FACTORY() = DrConfirmMeetingFragment().apply {
            arguments = Bundle()
        }
    }
}
