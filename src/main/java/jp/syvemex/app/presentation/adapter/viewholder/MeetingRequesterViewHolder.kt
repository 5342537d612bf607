/*
 * Shows one meeting request with the requester's name, office, purpose, optional sub-purpose,
 * comment, visitor count and avatar. A tap on the row sends the adapter position to onClickReply.
 * The @OnClick methods pass the MeetingVisit saved by bind to onClickDetailMR, so bind must run
 * before either fires.
 */
package jp.syvemex.app.presentation.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.domain.model.MeetingVisit
import jp.syvemex.app.presentation.widget.CircleImageView

class MeetingRequesterViewHolder(
    itemView: View,
    onClickReply: (Int) -> Unit,
    onClickDetailMR: (MeetingVisit) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.img_avatar)
    lateinit var imAvatar: CircleImageView
    @BindView(R.id.v_viewSeparator)
    lateinit var viewSeparator: View
    @BindView(R.id.v_viewSeparatorMembersVisit)
    lateinit var viewMembersVisit: View
    @BindView(R.id.tv_userName)
    lateinit var tvUserName: TextView
    @BindView(R.id.tv_company)
    lateinit var tvCompany: TextView
    @BindView(R.id.tv_purpose)
    lateinit var tvPurpose: TextView
    @BindView(R.id.tv_subPurpose)
    lateinit var tvSubPurpose: TextView
    @BindView(R.id.tv_comment)
    lateinit var tvComment: TextView
    @BindView(R.id.tv_membersVisit)
    lateinit var tvMembersVisit: TextView
    @BindView(R.id.gr_subPurpose)
    lateinit var llSubPurpose: LinearLayout

    @BindView(R.id.v_avatarContainer)
    lateinit var vAvatarContainer: RelativeLayout

    private val detailListener: (MeetingVisit) -> Unit
    /**
     * Set by every bind, and reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var meetingRequest: MeetingVisit

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            onClickReply(adapterPosition)
        }
        detailListener = onClickDetailMR
    }

    @OnClick
    fun goToDetailMR() {
        detailListener(meetingRequest)
    }


    @OnClick
    fun goToReplylMember() {
        detailListener(meetingRequest)
    }


    @SuppressLint("SetTextI18n")
    fun bind(meetingRequest: MeetingVisit) {
        this.meetingRequest = meetingRequest
        tvUserName.text = meetingRequest.user.name
        tvCompany.text = meetingRequest.user.office
        tvPurpose.text = meetingRequest.purpose

        // An empty purposeSub hides the whole sub-purpose group and clears its text, so a recycled
        // row shows nothing stale.
        if (meetingRequest.purposeSub.isEmpty()) {
            llSubPurpose.isVisible = false
            tvSubPurpose.text = ""
        } else {
            tvSubPurpose.text = meetingRequest.purposeSub
            llSubPurpose.isVisible = true
        }

        tvComment.text = meetingRequest.comment

        // A visitorsNum of zero hides both separators. tvMembersVisit is still filled with the
        // formatted count, and this method never hides it.
        val isVisited = meetingRequest.visitorsNum != 0
        viewSeparator.isVisible = isVisited
        viewMembersVisit.isVisible = isVisited
        tvMembersVisit.text =
            itemView.context.getString(R.string.AP4003_members, meetingRequest.visitorsNum)

        imAvatar.loadAvatarImage(meetingRequest.user.officeUserId,
            meetingRequest.user.imageUrl,
            lastName = meetingRequest.user.lastName,
            avatarContainer = vAvatarContainer)
    }
}
