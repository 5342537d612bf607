/*
 * Shows a doctor's visit request: visit rules, request detail, an aspirations list, specialized
 * departments, attachments and the meeting method. The host calls bindMeetingAspiration, which
 * passes the aspiration to the presenter and fills the departments list and meeting-method views
 * directly. The ParticipantView overrides fill the text views and the three list adapters that
 * initView creates. Tapping an attachment decodes the presenter's attachment paths once per
 * object, then opens either an image preview or an external viewer. initView must run before
 * bindMeetingAspiration or the view callbacks, because they use the lateinit adapters.
 */
package jp.syvemex.app.presentation.fragment.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import app.meeting.model.RecommendationSetting
import entity.AspirationEntity
import app.notification.AspirationAdapter
import app.notification.AttachmentAdapter3
import app.notification.SpecializedAdapter
import app.zalleno.AspirationAttachmentPresenter
import app.di.FragmentNavigator
import app.view.contract.ParticipantView

import java.net.URLDecoder
import java.util.Collections
import java.util.IdentityHashMap

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.bindText
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.domain.model.meeting.frame.MeetingAspiration
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.fragment.BaseFragment

class DrRequestVisitFragment : BaseFragment(), ParticipantView {


    @BindView(R.id.tvHospitalVisitRules)
    lateinit var tvHospitalVisitRules: TextView

    @Inject
    lateinit var presenter: AspirationAttachmentPresenter

    @BindView(R.id.rcvListFiled)
    lateinit var rcvListFiled: RecyclerView

    @BindView(R.id.rcvListSpecialized)
    lateinit var rcvListSpecialized: RecyclerView

    @BindView(R.id.rcvAspiration)
    lateinit var rcvAspiration: RecyclerView

    @BindView(R.id.tvRequestDetail)
    lateinit var tvRequestDetail: TextView

    @BindView(R.id.tvTitleListAttachment)
    lateinit var tvTitleListAttachment: TextView

    @BindView(R.id.ivVisitMeeting)
    @JvmField
    var ivVisitMeeting: ImageView? = null

    @BindView(R.id.ivWebMeeting)
    @JvmField
    var ivWebMeeting: ImageView? = null

    @BindView(R.id.tvMethodMeeting)
    @JvmField
    var tvMethodMeeting: TextView? = null

    private lateinit var listAspirationAdapter: AspirationAdapter
    private lateinit var listSpecializedAdapter: SpecializedAdapter
    private lateinit var attachmentAdapter: AttachmentAdapter3

    /**
     * Identity-keyed, so each attachment object is decoded once even if another instance is equal
     * to it. Decoding twice would change a path: "a%2520b" becomes "a%20b" the first time and "a
     * b" the second time.
     */
    private val decodedAttachments: MutableSet<Attachment> =
        Collections.newSetFromMap(IdentityHashMap<Attachment, Boolean>())

    companion object {
        // The fragment is created with an empty arguments bundle, so it carries no initial state.
        fun newInstance(): DrRequestVisitFragment {
            val drRequestVisitFragment = DrRequestVisitFragment()
            drRequestVisitFragment.arguments = Bundle()
            return drRequestVisitFragment
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showDrRequestVisit(this)
    }


    /**
     * presenter is lateinit, so injection must already have set it when attachView runs here;
     * otherwise the access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_dr_request_visit, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Each list gets a vertical LinearLayoutManager and its own adapter. The attachment adapter
     * receives onClickAttachment as its item-click callback.
     */
    private fun initView() {

        listAspirationAdapter = AspirationAdapter()
        with(rcvAspiration) {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = listAspirationAdapter
        }

        listSpecializedAdapter = SpecializedAdapter()
        with(rcvListSpecialized) {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = listSpecializedAdapter
        }

        attachmentAdapter = AttachmentAdapter3(::onClickAttachment)
        with(rcvListFiled) {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = attachmentAdapter
        }
    }

    private fun onClickAttachment(attachment: Attachment) {
        // Stored paths are URL-encoded; decode them before they are shown. A path that does not
        // decode (a literal "%") is kept as it is.
        presenter.attachments.forEach {
            // add returns false for an object already in the set, which skips it.
            if (!decodedAttachments.add(it)) return@forEach
            try {
                it.originalPath = URLDecoder.decode(it.originalPath, "UTF-8")
            } catch (e: IllegalArgumentException) {
            }
        }

        val intent: Intent
        // For images, the preview gets a list of the presenter's attachments that compare equal to
        // the clicked one. For example, with attachments [A, B] and B clicked, the list holds only
        // B.
        if (attachment.isImage) {
            val pdfAttachments = ArrayList<Attachment>()
            presenter.attachments.forEach {
                if (it == attachment) {
                    pdfAttachments.add(it)
                }
            }
            val immutablePdfAttachments = pdfAttachments.toArrayList()
            intent = ImagePreviewActivity.createIntent(
                context,
                "",
                immutablePdfAttachments,
                attachment,
                ContainerType.Chat()
            )
        } else {
            // Non-image attachments open their URL with ACTION_VIEW in whatever app handles it.
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(attachment.url)
        }
        // If no installed app can handle the intent, the tap does nothing. activity!! throws if
        // the fragment is not attached.
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        }
    }


    /**
     * Uses listSpecializedAdapter, so initView must already have run. The presenter receives the
     * aspiration, and the meeting method picks one of three icon and label states.
     */
    fun bindMeetingAspiration(
        meetingAspiration: MeetingAspiration,
        specializedDepartment: ArrayList<User.SpecializedDepartment>
    ) {
        presenter.loadAspirations(meetingAspiration)
        listSpecializedAdapter.setDepartments(specializedDepartment)
        val mtId = meetingAspiration.meetingMethod
        when {
            // The web branch shows the web icon and hides the visit icon.
            mtId == RecommendationSetting.RECOMMEND_WEB_MEETING.value -> {
                this.tvMethodMeeting?.let {
                    it.text = getString(R.string.AP1125_METHOD_WEB)
                }
                this.ivWebMeeting?.setVisible(true)
                this.ivVisitMeeting?.setVisible(false)
            }
            // For a visit, only the visit icon is shown and the label reads the visit string.
            mtId == RecommendationSetting.RECOMMEND_VISIT.value -> {
                this.tvMethodMeeting?.let {
                    it.text = getString(R.string.AP1125_METHOD_VISIT)
                }
                this.ivVisitMeeting?.let {
                    it.setVisible(true)
                }

                this.ivWebMeeting?.let {
                    it.setVisible(false)
                }

            }
            else -> {
                this.ivVisitMeeting?.let {
                    it.setVisible(false)
                }

                this.ivWebMeeting?.let {
                    it.setVisible(false)
                }

                this.tvMethodMeeting?.let {
                    it.text = getString(R.string.AP1125_METHOD_DEFAULT)
                }
            }
        }
    }

    /**
     * Fills the two text views with the rules and detail strings through bindText.
     */
    override fun showParticipantPair(visitRules: String, requestDetail: String) {
        tvHospitalVisitRules.bindText(visitRules)
        tvRequestDetail.bindText(requestDetail)
    }

    override fun showParticipantAttachments(list: ArrayList<Attachment>) {
        // Returns early while the title view is unset, so a call that arrives before the views
        // exist is dropped instead of throwing.
        if (!this::tvTitleListAttachment.isInitialized) return
        // The attachments title shows only when the list has at least one item; an empty list
        // hides it.
        tvTitleListAttachment.setVisible(list.isNotEmpty())
        attachmentAdapter.setAttachments(list)
    }

    /**
     * Hands the aspiration entities to the adapter that initView created; calling this before
     * initView throws on the lateinit adapter.
     */
    override fun showParticipants(list: ArrayList<AspirationEntity>) {
        listAspirationAdapter.setAspirations(list)
    }
}
