/*
 * Runs the screen of a video meeting. It places the main remote stream, a strip of member
 * thumbnails and the local publisher preview, and pages through a shared document on which remote
 * pointers are drawn. It can also cover the call with a notice overlay. The presenter is attached
 * in onCreate, and in onViewCreated the permission requester and views are set up before enterRoom
 * is called. After that, the presenter drives the screen through the VideoCallView overrides.
 * Those callbacks share callStatus, mouseViews, documentAdapter and subscriberTopOffset, and
 * several return early while viewNotify or alertDialog is showing.
 */
package jp.syvemex.app.presentation.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.di.FragmentNavigator
import app.group.contents.WebMeetingPresenter
import app.ui.document.DocumentPagerAdapter
import app.util.DimenConverter
import app.util.DimenUtils
import butterknife.BindView
import butterknife.OnClick
import callback.VideoCallView
import com.opentok.android.Subscriber
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getViewBounds
import jp.syvemex.app.common.extension.hasCameraPermission
import jp.syvemex.app.common.extension.hasRecordAudioPermission
import jp.syvemex.app.common.extension.setViewOffset
import jp.syvemex.app.domain.model.webmeeting.FileItem
import jp.syvemex.app.domain.model.webmeeting.ParticipantInfo
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.HackyProblematicViewPager
import jp.syvemex.app.presentation.widget.webmeeting.MouseView
import jp.syvemex.app.presentation.widget.webmeeting.WMContainerView
import jp.syvemex.app.presentation.widget.webmeeting.loading.AVLoadingIndicatorView
import logging.Logger
import permission.PermissionRequester

/**
 * Lifecycle and click events are forwarded to WebMeetingPresenter, and the presenter drives the UI
 * back through the VideoCallView methods. The fragment is also the click listener for each member
 * thumbnail that createViewMember adds.
 */
class WebMeetingFragment : BaseFragment(), VideoCallView, View.OnClickListener {

    @Inject
    lateinit var presenter: WebMeetingPresenter

    @BindView
    lateinit var tvPageDocument: TextView

    @BindView
    lateinit var imgPrevious: View

    @BindView
    lateinit var imgNext: View

    @BindView
    lateinit var tvTitleToolbar: TextView

    @BindView
    lateinit var viewSubscriber: WMContainerView

    @BindView
    lateinit var viewPublisher: WMContainerView

    @BindView
    lateinit var btnVoice: ImageView

    @BindView
    lateinit var btnVideo: ImageView

    @BindView
    lateinit var btnCameraSwitch: ImageView

    @BindView
    lateinit var imgLoading: AVLoadingIndicatorView

    @BindView
    lateinit var viewToolbar: View

    @BindView
    lateinit var viewControl: View

    @BindView
    lateinit var viewNotify: View

    @BindView
    lateinit var viewMessage: View

    @BindView
    lateinit var viewPager: HackyProblematicViewPager

    @BindView
    lateinit var mouseContainer: FrameLayout

    @BindView
    lateinit var imgOption: ImageView

    @BindView
    lateinit var tvNotify: TextView

    @BindView
    lateinit var rvMembers: LinearLayout

    @BindView
    lateinit var rootView: ViewGroup

    @BindView
    lateinit var viewParentMembers: HorizontalScrollView

    @BindView
    lateinit var btnRecall: ImageView

    /**
     * This is nullable, unlike the other bound views, so every access goes through a safe call and
     * the code still runs if the layout has no such button.
     */
    @BindView
    @JvmField
    var btnOnOffSubscriber: ImageButton? = null

    /**
     * Holds pointer views keyed by stream id, in insertion order. It stays in step with the
     * children added to mouseContainer, so setVideoHold can remove them all and clear the map in
     * one pass.
     */
    private val mouseViews = java.util.LinkedHashMap<String?, MouseView?>()
    /**
     * Half the vertical space left over when the main subscriber video is scaled to the root
     * width. bindSubscriber computes it, and showVideoNotice hands it to the main mic icon. It
     * keeps its previous value when a stream reports a width of zero.
     */
    private var subscriberTopOffset: Int = 0
    /**
     * Created on first use in setVideoSpeaker and reused for every later show and dismiss.
     */
    private var loadingDialog: WebMeetingFragment.LoadingDialog? = null
    private var documentAdapter: DocumentPagerAdapter? = null
    /**
     * Holds the last camera permission dialog. While it is showing, setVideoSpeaker and
     * showProgressDialog do nothing, so no other dialog opens over it.
     */
    private var alertDialog: CommonAlertDialog? = null

    lateinit var rxPermission: PermissionRequester

    /**
     * The type of the notice on screen, or null once the notice is hidden; it starts at 1.
     * setViewNotifyVisible accepts a new visible notice only when this is null or 0, or when the
     * new type is 0. onCloseClicked reads it to decide whether to ask for confirmation.
     */
    var callStatus: Int? = 1
        private set

    companion object {
        /**
         * The side of each square member thumbnail in pixels. It is also the scroll step of the
         * member strip, together with a 5dp gap.
         */
        private val ITEM_SIZE = DimenUtils.dpToPx(70f)
        /**
         * Padding applied to the mic and video buttons only while they are in their on state.
         */
        private val ICON_PADDING = DimenConverter.Dp.toPx(5f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_web_meeting, false)
    }

    /**
     * One square params object shared by every member container added to rvMembers. It is lazy, so
     * it is built when the first member arrives.
     */
    private val childLayoutParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(ITEM_SIZE, ITEM_SIZE)
    }

    /**
     * rxPermission is created before initView and initData because the permission callbacks below
     * use it. initView runs before initData, so the pager listener and publisher layout are ready
     * before entering the room starts presenter callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermission = PermissionRequester(activity)
        initView()
        initData()
    }

    /**
     * Attaching here, before onViewCreated, means the presenter already has this view and its
     * launch data when enterRoom runs. The data comes from the activity intent's extras, not from
     * fragment arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenter.restoreArguments(getActivity()?.intent?.extras)
    }

    /**
     * Visibility changes are mirrored to the presenter as onViewShown here and onViewHidden in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        presenter.onViewShown()
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewHidden()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showWebMeeting(this)
    }

    private fun initData() {
        presenter.enterRoom()
    }

    /**
     * Swiping between pages is enabled only when presenter.checkWebMeetingRoom() returns true.
     * Page selections are passed to the presenter, and the page label shows a one-based number.
     */
    private fun initView() {
        imgOption.setOnClickListener {
            presenter.exitRoom()
        }
        viewPager.pagingEnable = presenter.checkWebMeetingRoom()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Forwards the pager's scroll state (idle, dragging or settling) so the presenter
                // can tell user swipes apart from synced ones.
                presenter.setPageSyncState(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The zoom of the pages around the new one is reset, then the label is updated.
                // For example, position 0 of a five-page adapter shows 1/5.
                documentAdapter?.resetNearbyScales(position)
                updatePageLabel(position + 1)
                presenter.sendPageChange(position)
            }
        })
        updatePublisherLayout()
    }

    private fun updatePageLabel(page: Int) {
        // If no adapter is set yet, the total is printed as null.
        tvPageDocument.text = "$page/${documentAdapter?.count}"
    }

    /**
     * Builds a ParticipantInfo from the subscriber's stream and binds it into the given container.
     * In fullscreen mode, tapping the video toggles the camera through the presenter. Otherwise
     * the view is cast to GLSurfaceView and put in the media overlay layer when visibility is
     * true. visibility also selects the MEMBER type instead of SUBSCRIBER.
     */
    private fun bindSubscriber(view: WMContainerView, subscriber: Subscriber, fullscreen: Boolean = false, visibility: Boolean = false) {
        if (fullscreen) {
            subscriber.view.setOnClickListener {
                presenter.toggleCamera()
            }
        } else {
            (subscriber.view as GLSurfaceView).setZOrderMediaOverlay(visibility)
        }
        val info = ParticipantInfo()
        info.view = subscriber.view
        info.videoType = subscriber.stream.streamVideoType
        // Fills in the remaining participant fields by parsing the connection's data string.
        info.fromString(subscriber.stream.connection.data)

        val height = subscriber.stream.videoHeight
        val width = subscriber.stream.videoWidth
        val layoutWidth = rootView.width
        // Example: with a 1280x720 video and a 1080x2000 root, the scaled height is 1080*720/1280
        // = 607. That leaves 1393 px free, so the offset is 696. The width check prevents a
        // division by zero when the size is not known yet.
        if (width > 0) {
            val freeHeight = rootView.height - (layoutWidth * height / width)
            subscriberTopOffset = freeHeight / 2
        }

        info.type = if (visibility) {
            ParticipantInfo.ParticipantType.MEMBER
        } else {
            ParticipantInfo.ParticipantType.SUBSCRIBER
        }
        view.bindUser(info, fullscreen, subscriber.subscribeToVideo)

        // The on/off subscriber button is refreshed first; the content is then shown only when the
        // stream carries video.
        showVideoError()
        view.setContentShown(subscriber.stream.hasVideo())
    }

    private fun updatePublisherLayout() {
        // This is posted so it runs after the view has been laid out. The orientation picks the
        // size and bottom margin from WMContainerView.Orientation, and the preview is pinned to
        // the bottom end with a 10dp end margin.
        viewPublisher.post {
            viewPublisher.setMicIcon(null, WMContainerView.Size.PublisherSmall)
            val isPortrait = context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            val (width, height, margin) = if (isPortrait) {
                WMContainerView.Orientation.PORTRAIT.let { Triple(it.width, it.height, it.margin) }
            } else {
                WMContainerView.Orientation.LANDSCAPE.let { Triple(it.width, it.height, it.margin) }
            }
            (viewPublisher.layoutParams as RelativeLayout.LayoutParams).apply {
                this.width = width
                this.height = height
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                setMargins(0, 0, DimenUtils.dpToPx(10f), margin)
            }.let {
                viewPublisher.layoutParams = it
            }
        }
    }

    /**
     * Returns a new list holding only the WMContainerView children of rvMembers; any other child
     * is skipped.
     */
    private fun memberContainers(): List<WMContainerView?> {
        val listContainer = mutableListOf<WMContainerView?>()
        for (index in 0 until rvMembers.childCount) {
            val view = rvMembers.getChildAt(index)
            (view as? WMContainerView)?.let {
                listContainer.add(it)
            }
        }
        return listContainer
    }

    override fun setVideoEnabled(visibility: Boolean) {
        viewPublisher.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * showVideoReconnect hides and empties the main container, so visibility is set back to
     * VISIBLE afterwards. Video fit is reset to false before the new subscriber is bound.
     */
    override fun createViewSubscriber(subscriber: Subscriber, fullscreen: Boolean) {
        showVideoReconnect()
        presenter.setVideoFit(false)
        viewSubscriber.visibility = View.VISIBLE
        bindSubscriber(viewSubscriber, subscriber, fullscreen, false)
    }

    /**
     * A mainUser of 0 targets the main subscriber, which is passed the top offset. Any other value
     * targets the member whose tag equals streamId. Nothing happens if no such member exists. Both
     * cases pass the negation of sizeLarge.
     */
    override fun showVideoNotice(mainUser: Int, sizeLarge: Boolean, streamId: String) {
        if (mainUser == 0) {
            viewSubscriber.setMicIcon(!sizeLarge, WMContainerView.Size.MAIN, subscriberTopOffset, false)
        } else {
            rvMembers.findViewWithTag<WMContainerView>(streamId)?.apply {
                setMicIcon(!sizeLarge, WMContainerView.Size.Member)
            }
        }
    }

    /**
     * Binds the local publisher preview. The video button and mic button are then synced to the
     * presenter's current publish state.
     */
    override fun showVideoView(view: View, avatar: String, lastName: String, firstName: String) {
        val userInfo = ParticipantInfo()
        userInfo.lastName = lastName
        userInfo.firstName = firstName
        userInfo.avatar = avatar
        userInfo.view = view
        userInfo.type = ParticipantInfo.ParticipantType.PUBLISHER
        viewPublisher.bindUser(userInfo)
        setVideoMirror(presenter.isPublishVideo())
        setVideoFrame(presenter.isPublishAudio())
    }

    /**
     * The check avoids re-selecting the current page. When the page does change, ViewPager fires
     * onPageSelected, which also calls sendPageChange.
     */
    override fun showVideoCount(page: Int) {
        if (viewPager.currentItem != page) viewPager.currentItem = page
        updatePageLabel(page + 1)
    }

    override fun showVideoLoading() {
        if (hasCameraPermission(this)) {
            showCameraPermissionDialog()
        }
    }

    /**
     * Both arguments are ignored; every call just shows the unstable network toast.
     */
    override fun showVideoTime(time1: Long, time2: Double) {
        showNetworkUnstableToast()
    }

    /**
     * A visible request is dropped while a non-zero notice is on screen, unless its own type is 0.
     * For example, with callStatus 2, a type 4 request returns early but a type 0 request goes
     * through. Because callStatus starts at 1, a non-zero notice is accepted only after the notice
     * has been hidden once or a type 0 notice has been shown.
     */
    override fun setViewNotifyVisible(visibility: Int, type: Int, content: String?) {
        if (visibility == View.VISIBLE && callStatus != null && callStatus != 0 && type != 0) {
            return
        }
        callStatus = type
        viewNotify.visibility = visibility
        if (visibility == View.VISIBLE) {
            alertDialog?.dismiss()
            viewParentMembers.visibility = View.GONE
            viewSubscriber.visibility = View.GONE
            viewPublisher.visibility = View.GONE
            // Every non-zero notice ends the call: the room is left and the presenter state is
            // reset.
            if (type != 0) {
                presenter.leaveRoom(true)
                presenter.resetState()
            }
            // Type 0 shows the calling text. Types 2, 4 and 5 show the given content with no
            // option button. Type 1 adds a refresh button and type 6 a speaker button. Any other
            // type only hides the call views.
            when (type) {
                0 -> {
                    imgLoading.j()
                    imgOption.visibility = View.GONE
                    tvNotify.text = getString(R.string.ap1024_calling)
                }
                2, 4, 5 -> {
                    imgLoading.f()
                    imgOption.visibility = View.GONE
                    tvNotify.text = content
                }
                1, 6 -> {
                    imgLoading.f()
                    imgOption.visibility = View.VISIBLE
                    tvNotify.text = content
                    if (type == 1) {
                        imgOption.setImageResource(R.drawable.ic_wm_refresh)
                    } else {
                        imgOption.setImageResource(R.drawable.ic_wm_speaker)
                    }
                }
            }
            // The caption under the option button follows the button's visibility.
            view?.findViewById<View>(R.id.tv_option)?.visibility = imgOption.visibility
        } else {
            // Clearing callStatus lets the next visible notice through. The call views come back
            // only in SUBSCRIBER or PUBLISHER mode, and the member strip stays hidden.
            callStatus = null
            imgLoading.i()
            val viewMode = presenter.getViewMode()
            if (viewMode == WebMeetingPresenter.MainViewMode.SUBSCRIBER || viewMode == WebMeetingPresenter.MainViewMode.PUBLISHER) {
                viewPublisher.visibility = View.VISIBLE
                viewSubscriber.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A new adapter replaces any earlier one, and tapping a page toggles the camera. The label
     * restarts at page 1, and -1 is passed to sendPageChange instead of a page index.
     */
    override fun showVideoList(pages: MutableList<FileItem>) {
        documentAdapter = DocumentPagerAdapter(pages) {
            presenter.toggleCamera()
        }
        viewPager.adapter = documentAdapter
        updatePageLabel(1)
        presenter.sendPageChange(-1)
    }

    /**
     * VISIBLE targets the main subscriber; any other value targets the member tagged with
     * streamId. The main update is skipped when state is false in SHARE_SCREEN mode.
     */
    override fun showVideoState(visibility: Int, state: Boolean, streamId: String) {
        if (visibility == View.VISIBLE) {
            if (state || presenter.getViewMode() != WebMeetingPresenter.MainViewMode.SHARE_SCREEN) {
                viewSubscriber.setContentShown(presenter.hasVideoStream(streamId), presenter.isStreamVideoSubscribed(streamId))
            }
        } else {
            rvMembers.findViewWithTag<WMContainerView>(streamId)?.setContentShown(presenter.hasVideoStream(streamId), presenter.isStreamVideoSubscribed(streamId))
        }
    }

    /**
     * The presenter state is reset on every call. When receive is false, the presenter is
     * released, a progress dialog is shown, and 3000 ms later the dialog is hidden and the
     * activity is finished.
     */
    override fun setVideoMuted(receive: Boolean) {
        presenter.resetState()
        if (!receive) {
            presenter.release()
            showProgressDialog(true)
            Handler().postDelayed({
                showProgressDialog(false)
                activity?.finish()
            }, 3000L)
        }
    }

    /**
     * With both permissions already granted, publishing starts with audio on and video off.
     * Otherwise the permissions are requested, and publishing starts once the result arrives,
     * whatever was granted. Audio follows the microphone permission and video stays off. btnRecall
     * becomes clickable again, undoing handleReloadSession.
     */
    @SuppressLint("CheckResult")
    override fun showVideoEmpty() {
        val hasCamera = hasCameraPermission(this)
        val hasMicro = hasRecordAudioPermission(this)
        if (hasCamera && hasMicro) {
            btnRecall.isClickable = true
            presenter.setPublishAudio(true)
            presenter.setPublishVideo(false)
            presenter.startPublishing()
        } else {
            rxPermission
                    .requestPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe {
                        btnRecall.isClickable = true
                        presenter.setPublishAudio(hasRecordAudioPermission(this))
                        presenter.setPublishVideo(false)
                        presenter.startPublishing()
                    }
        }
    }

    /**
     * The session starts only when both camera and microphone permissions are held. If either is
     * denied after the request, nothing further happens.
     */
    override fun requestSessionPermissions() {
        if (hasCameraPermission(this) && hasRecordAudioPermission(this)) {
            presenter.startSession()
        } else {
            rxPermission
                    .requestPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe {
                        if (hasCameraPermission(this) && hasRecordAudioPermission(this)) {
                            presenter.startSession()
                        }
                    }
        }
    }

    /**
     * Only in SHARE_FILE mode does this show or hide the page label; in any other mode the call
     * has no effect.
     */
    override fun setVideoCamera(visibility: Boolean) {
        val mainViewMode = presenter.getViewMode()
        if (mainViewMode == WebMeetingPresenter.MainViewMode.SHARE_FILE) {
            tvPageDocument.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * Moves a participant's pointer over the current page. Indexes 0 and 1 of the bounds are used
     * as the page origin, and 2 and 3 as its extent. For example, with bounds [100, 200, 800, 600]
     * and a target of (500, 250), the scaled point is (400, 150) and the pointer lands at (500,
     * 350).
     */
    override fun showVideoLocation(streamId: String, targetX: Double, targetY: Double, clicked: Boolean) {
        val photoView = documentAdapter?.getPhotoView(viewPager.currentItem) ?: return
        val viewBounds = photoView.getViewBounds() ?: return
        // Pointer coordinates are given per mille of the page bounds
        val scaleX = Math.round(targetX * viewBounds[2] / 1000).toInt()
        val scaleY = Math.round(targetY * viewBounds[3] / 1000).toInt()

        var viewMousePointer = mouseContainer.findViewWithTag<View>(streamId).takeIf {
            return@takeIf it != null
        }
        // The first event from a stream creates a MouseView in the participant's color, tagged
        // with the stream id. This happens only if the presenter holds a Subscriber for that id.
        // Otherwise the pointer stays null, and only the page offset below is applied.
        if (viewMousePointer == null) {
            (presenter.getConnectionSubscribers()[streamId] as? Subscriber)?.let {
                val userInfo = ParticipantInfo()
                userInfo.fromString(it.stream.connection.data)
                val mouseView = context?.let { context ->
                    MouseView(context, userInfo.color).apply {
                        tag = streamId
                    }
                }
                viewMousePointer = mouseView
                mouseViews[streamId] = mouseView
                mouseContainer.addView(viewMousePointer)
            }
        }
        val offsetX = (scaleX.toFloat() + viewBounds[0])
        val offsetY = (scaleY.toFloat() + viewBounds[1])
        // Points outside the page rectangle are dropped, without moving either the page or the
        // pointer.
        if (offsetX < viewBounds[0] || offsetY < viewBounds[1]) {
            return
        }
        if (offsetX > viewBounds[0] + viewBounds[2] || offsetY > viewBounds[1] + viewBounds[3]) {
            return
        }
        // The page is shifted only when the point lies outside the root view. For example, offsetX
        // -50 gives pivotX 150, and offsetX equal to the root width plus 30 gives pivotX -130.
        // Points inside the root view leave the pivot at 0.
        var pivotX = 0f
        if (offsetX < 0) {
            pivotX = (offsetX * -1) + 100
        }
        if (offsetX > rootView.width) {
            pivotX = ((offsetX * -1) - 100) + rootView.width
        }
        var pivotY = 0f
        if (offsetY < 0) {
            pivotY = (offsetY * -1) + 100
        }
        if (offsetY > rootView.height) {
            pivotY = ((offsetY * -1) - 100) + rootView.height
        }
        photoView.setViewOffset(pivotX, pivotY)
        (viewMousePointer as MouseView?)?.apply {
            visibility = View.VISIBLE
            this.clicked = clicked
            // The pointer view is placed 18dp up and to the left of the computed point.
            x = offsetX - DimenUtils.dpToPx(18f)
            y = offsetY - DimenUtils.dpToPx(18f)
        }
    }

    /**
     * The toggle appears only when there is an active subscriber whose subscription state is
     * known, and its icon reflects that state. The caption tv_on_off_subscriber follows the
     * toggle, and is hidden when the toggle is absent.
     */
    override fun showVideoError() {
        if (!presenter.hasActiveSubscriber()) {
            btnOnOffSubscriber?.visibility = View.GONE
        } else {
            val subscribed = presenter.isCurrentVideoSubscribed()
            if (subscribed != null) {
                btnOnOffSubscriber?.visibility = View.VISIBLE
                btnOnOffSubscriber?.setImageResource(
                        if (subscribed) R.drawable.ic_video_sub_on else R.drawable.ic_video_sub_off
                )
            } else {
                btnOnOffSubscriber?.visibility = View.GONE
            }
        }
        view?.findViewById<View>(R.id.tv_on_off_subscriber)?.visibility = btnOnOffSubscriber?.visibility ?: View.GONE
    }

    /**
     * Shows or hides the document loading dialog. Nothing happens while the permission alert is up
     * or once the fragment has no context.
     */
    override fun setVideoSpeaker(avAvailable: Boolean) {
        if (alertDialog?.isShowing == true) return
        context?.let {
            if (avAvailable) {
                loadingDialog = loadingDialog ?: LoadingDialog(it)
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Ignored while a notice is on screen. When shown, the toggle is made visible first, and
     * showVideoError may then hide it again if no subscriber state is known.
     */
    override fun setVideoShared(visibility: Boolean) {
        if (viewNotify.visibility == View.VISIBLE) return

        if (visibility) {
            viewPublisher.setMicIconVisibility(View.GONE, presenter.isVideoFit())
            viewControl.visibility = View.VISIBLE
            btnOnOffSubscriber?.visibility = View.VISIBLE
            showVideoError()
        } else {
            viewPublisher.setMicIconVisibility(View.VISIBLE, presenter.isVideoFit())
            viewControl.visibility = View.GONE
            btnOnOffSubscriber?.visibility = View.GONE
            view?.findViewById<View>(R.id.tv_on_off_subscriber)?.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the toolbar, the control bar and every member thumbnail together; ignored
     * while a notice is on screen.
     */
    override fun setVideoRecording(visible: Boolean) {
        if (viewNotify.visibility == View.VISIBLE) return

        val visibility = if (visible) View.VISIBLE else View.GONE
        viewToolbar.visibility = visibility
        viewControl.visibility = visibility
        memberContainers().forEach {
            it?.visibility = visibility
        }
    }

    /**
     * Hiding the document removes all pointer views and clears the map, so later pointer events
     * create new views.
     */
    override fun setVideoHold(visibility: Boolean) {
        if (visibility) {
            viewPager.visibility = View.VISIBLE
            mouseContainer.visibility = View.VISIBLE
        } else {
            viewPager.visibility = View.GONE
            mouseContainer.visibility = View.GONE
            mouseViews.forEach {
                mouseContainer.removeView(it.value)
            }
            mouseViews.clear()
        }
    }

    /**
     * Both hides the main subscriber container and detaches its content, so the next bind starts
     * empty.
     */
    override fun showVideoReconnect() {
        viewSubscriber.visibility = View.GONE
        viewSubscriber.removeAllViews()
    }

    override fun setVideoReady(visibility: Boolean) {
        viewMessage.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Removes the member whose tag matches. When the last one goes, the strip is hidden, and then
     * the arrows are recalculated.
     */
    override fun showVideoName(tag: String) {
        val childViewContainer = rvMembers.findViewWithTag<WMContainerView>(tag) ?: return
        childViewContainer.removeAllViews()
        rvMembers.removeView(childViewContainer)
        if (rvMembers.childCount == 0) {
            setMembersVisible(false)
        }
        refreshMemberLayout()
    }

    /**
     * The container is tagged with the stream id, which every later lookup by tag relies on. An
     * insertPos of -1 appends at the end. Without a context no container is added, but the strip
     * is still shown and the layout refreshed.
     */
    override fun createViewMember(subscriber: Subscriber, insertPos: Int) {
        setMembersVisible(true)
        context?.let {
            val container = WMContainerView(it)
            bindSubscriber(container, subscriber, visibility = true)
            container.tag = subscriber.stream.streamId
            container.setOnClickListener(this)
            if (insertPos != -1) {
                rvMembers.addView(container, insertPos, childLayoutParams)
            } else {
                rvMembers.addView(container, childLayoutParams)
            }
        }
        refreshMemberLayout()
    }

    /**
     * Hides every pointer, then offsets the page by the per-mille position of the root view minus
     * the page origin. For example, 500 on a 1080 px root with a page origin of 100 gives dx 440.
     */
    override fun showVideoPosition(positionX: Double, positionY: Double) {
        mouseViews.forEach {
            it.value?.visibility = View.GONE
        }
        val photoView = documentAdapter?.getPhotoView(viewPager.currentItem) ?: return
        photoView.getViewBounds()?.apply {
            val dx = ((positionX / 1000 * rootView.width) - this[0]).toFloat()
            val dy = ((positionY / 1000 * rootView.height) - this[1]).toFloat()
            photoView.setViewOffset(dx, dy)
        }
    }

    /**
     * Scales above the page's maximum, or equal to the current scale, are ignored; there is no
     * lower bound check here.
     */
    override fun setVideoVolume(scale: Float) {
        documentAdapter?.let {
            val photoView = it.getPhotoView(viewPager.currentItem) ?: return
            if (scale > photoView.maximumScale || scale == photoView.scale) return
            Logger.debug("setDocumentScale : $scale - page : ${viewPager.currentItem}")
            photoView.scale = scale
        }
    }

    /**
     * Syncs the mic button and the preview's mic icon. The 5dp padding is applied only when the
     * mic is on.
     */
    override fun setVideoFrame(visibility: Boolean) {
        val resId = if (visibility) R.drawable.ic_mic_on else R.drawable.ic_mic_off
        val padding = if (visibility) ICON_PADDING.toInt() else 0
        btnVoice.setImageResource(resId)
        btnVoice.setPadding(padding, padding, padding, padding)

        viewPublisher.setMicIcon(!visibility, WMContainerView.Size.PublisherSmall)
    }

    /**
     * Syncs the video button icon and padding, and shows or hides the publisher preview content.
     */
    override fun setVideoMirror(visibility: Boolean) {
        val resId = if (visibility) R.drawable.ic_video_on else R.drawable.ic_video_off
        val padding = if (visibility) ICON_PADDING.toInt() else 0
        btnVideo.setImageResource(resId)
        btnVideo.setPadding(padding, padding, padding, padding)
        viewPublisher.setContentShown(visibility)
    }

    /**
     * true locks the activity to landscape; false hands orientation back to the system.
     */
    override fun setVideoLocal(isShow: Boolean) {
        getActivity()?.requestedOrientation = if (isShow) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Clears every member container and the strip, then the main subscriber container.
     */
    override fun showVideoClosed() {
        memberContainers().forEach {
            it?.removeAllViews()
        }
        rvMembers.removeAllViews()
        showVideoReconnect()
    }

    /**
     * A member thumbnail was tapped. Unless switching is locked, the main and tapped containers
     * are emptied, and the tapped one is removed from the strip. The presenter then promotes that
     * stream by its tag. The cast relies on this listener being set only on member containers.
     */
    override fun onClick(view: View?) {
        if (presenter.isMemberSwitchLocked()) return
        if (view != null) {
            viewSubscriber.removeAllViews()
            (view as WMContainerView).removeAllViews()
            rvMembers.removeView(view)
            presenter.switchMainSubscriber(view.tag as String)
        }
    }

    /**
     * The toolbar title and the member strip swap places. Hiding the strip also hides both scroll
     * arrows.
     */
    private fun setMembersVisible(visibility: Boolean) {
        if (visibility) {
            viewParentMembers.visibility = View.VISIBLE
            tvTitleToolbar.visibility = View.GONE
        } else {
            viewParentMembers.visibility = View.GONE
            imgNext.visibility = View.GONE
            imgPrevious.visibility = View.GONE
            tvTitleToolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Progress dialogs are suppressed while the permission alert is showing.
     */
    override fun showProgressDialog(show: Boolean) {
        if (alertDialog?.isShowing == true) return
        super.showProgressDialog(show)
    }

    @OnClick
    fun btnNextClicked() {
        // Scrolls the strip forward by one thumbnail plus the 5dp gap; btnPreviousClicked scrolls
        // back by the same step.
        viewParentMembers.smoothScrollTo(viewParentMembers.scrollX + ITEM_SIZE + DimenUtils.dpToPx(5f), 0)
    }

    @OnClick
    fun btnPreviousClicked() {
        viewParentMembers.smoothScrollTo(viewParentMembers.scrollX - ITEM_SIZE - DimenUtils.dpToPx(5f), 0)
    }

    /**
     * The microphone toggle works only with the audio permission held; otherwise the tap does
     * nothing.
     */
    @OnClick
    fun btnVoiceOnClicked() {
        if (hasRecordAudioPermission(this)) {
            presenter.toggleMicrophone()
        }
    }

    @OnClick
    fun btnCamOnClicked() {
        if (hasCameraPermission(this)) {
            presenter.toggleVideoPublish()
        }
    }

    @OnClick
    fun btnCloseOnClicked() {
        onCloseClicked()
    }

    @OnClick
    fun viewSubscriberOnClicked() {
        presenter.toggleCamera()
    }

    /**
     * The recall button stays unclickable until showVideoEmpty enables it again. The presenter is
     * told whether the tap came from btn_re_call.
     */
    @OnClick
    fun handleReloadSession(view : View?) {
        btnRecall.isClickable = false
        presenter.exitRoom(view?.id == R.id.btn_re_call)
    }

    @OnClick
    fun cameraSwitchChange() {
        presenter.cycleCamera2()
    }

    @OnClick
    fun onOffSubscriber() {
        presenter.toggleSubscriberVideo()
    }

    /**
     * After a rotation, the member arrows and publisher size are recomputed. The page's current
     * scale is re-applied with animation only when it lies between 1 and 5 inclusive. Half the
     * root height and half the root width are passed as the focus arguments.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshMemberLayout()
        updatePublisherLayout()
        documentAdapter?.getPhotoView(viewPager.currentItem)?.let {
            val scale = it.scale
            if (scale < 1 || scale > 5) return
            documentAdapter?.getPhotoView(viewPager.currentItem)?.setScale(scale, rootView.height / 2f, rootView.width / 2f, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    /**
     * Back is ignored while a notice is on screen; otherwise it acts like the close button.
     */
    fun onBackPressed() {
        if (viewNotify.visibility == View.VISIBLE) return
        onCloseClicked()
    }

    /**
     * Confirmation is asked when no notice is shown, while calling (type 0), or when the option
     * button is visible (types 1 and 6). Confirming during calling also deletes the receiver
     * status before leaving. All other states leave at once.
     */
    private fun onCloseClicked() {
        if (callStatus == null || callStatus == 0 || imgOption.visibility == View.VISIBLE) {
            context?.let {
                CommonAlertDialog(it, 2)
                        .setContentRes(R.string.ap1024_close_web_meeting)
                        .setYesListener { one ->
                            one.dismiss()
                            if (callStatus == 0) {
                                presenter.deleteReceiverStatus()
                            }
                            presenter.leaveRoom()
                        }
                        .show()
            }
        } else {
            presenter.leaveRoom()
        }
    }

    /**
     * A loading dialog that cannot be cancelled by back or outside taps, drawn over a transparent
     * window background.
     */
    inner class LoadingDialog(context: Context) : Dialog(context) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_loading_document)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * The dialog is stored in alertDialog so the other dialog methods can check whether it is
     * showing. Confirming it toggles video publishing.
     */
    private fun showCameraPermissionDialog() {
        alertDialog = context?.let {
            CommonAlertDialog(it, 2).apply {
                setContentRes(R.string.ap1024_allow_camera)
                setYesListener { one ->
                    one.dismiss()
                    presenter.toggleVideoPublish()
                }
                setCancelListener {
                    it.dismiss()
                }
            }
        }
        alertDialog?.show()
    }

    /**
     * A short toast with bold white 15sp text on a black background. toast.view may be null, so
     * the styling uses safe calls and the toast is shown either way.
     */
    private fun showNetworkUnstableToast() {
        context?.let {
            val fontBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            val toast = Toast.makeText(it, getString(R.string.AP1024_NETWORK_UNSTABLE), Toast.LENGTH_SHORT)
            val toastMessageId = android.R.id.message
            val toastView = toast.view
            toastView?.setBackgroundResource(R.drawable.drawable_black_solid)
            val toastMessage = toastView?.findViewById<View>(toastMessageId) as TextView?
            toastMessage?.typeface = fontBold
            toastMessage?.setTextColor(ContextCompat.getColor(it, R.color.common_white))
            toastMessage?.textSize = 15f
            toast.show()
        }
    }

    /**
     * The arrows are shown when the thumbnails need more room than is available. Example with
     * ITEM_SIZE 210 and 5dp as 15 px, on a portrait 1080x2000 root: the space is min(960, 1880) =
     * 960. Four members need 829 px and get no arrows; five need 1040 px and show them.
     */
    private fun refreshMemberLayout() {
        val childCount = rvMembers.childCount
        val widthScreen = rootView.width - DimenUtils.dpToPx(40f)
        val heightScreen = rootView.height - DimenUtils.dpToPx(40f)
        val widthChildView = ITEM_SIZE * childCount + childCount - DimenUtils.dpToPx(5f)
        when {
            childCount == 0 -> {
                imgNext.visibility = View.INVISIBLE
                imgPrevious.visibility = View.INVISIBLE
            }
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                val checkScroll = if (widthScreen > heightScreen) heightScreen else widthScreen
                updateNavigationArrows(widthChildView, checkScroll)
            }
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                val checkScroll = if (widthScreen > heightScreen) widthScreen else heightScreen
                updateNavigationArrows(widthChildView, checkScroll)
            }
        }
    }

    private fun updateNavigationArrows(widthChildView: Int, checkScroll: Int) {
        if (widthChildView > checkScroll) {
            imgNext.visibility = View.VISIBLE
            imgPrevious.visibility = View.VISIBLE
        } else {
            imgNext.visibility = View.INVISIBLE
            imgPrevious.visibility = View.INVISIBLE
        }
    }
}
