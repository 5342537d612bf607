/*
 * Fills one group row in a search result list from a GroupRoom. bindGroup is the entry point and
 * runs avatar and name, latest article, unread counts and divider in that order. Each step sets
 * its views in both branches, so a recycled holder keeps nothing from the previous group. Row
 * clicks reach the owner only through onBindItem, which forwards position and depth to
 * selectionListener.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import app.constants.HashHelper
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadGroupThumbnail
import jp.syvemex.app.common.extension.setTextOrGone
import jp.syvemex.app.domain.model.common.GroupRoom
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.widget.CircleImageView
import com.bumptech.glide.Glide
import util.DateUtils2
import app.ui.holder.ClickableViewHolder

/**
 * Holder class for showing data group search;
 */
class GroupSearchViewHolder(itemView: View, private val selectionListener: (Int, Int) -> Unit) :
    ClickableViewHolder(itemView) {

    @BindView(R.id.iv_avatar_gr)
    lateinit var ivAvatarGr: CircleImageView
    @BindView(R.id.tv_name_gr)
    lateinit var tvNameGr: TextView
    @BindView(R.id.tv_last_date)
    lateinit var tvLastDate: TextView
    @BindView(R.id.tv_content_latest_article)
    lateinit var tvContentLatestArticle: TextView
    @BindView(R.id.tv_name_contributor_latest_article)
    lateinit var tvNameContributorLatestArticle: TextView
    @BindView(R.id.view_divider)
    lateinit var viewDivider: View

    @BindView(R.id.tv_count_un_seen_to)
    lateinit var tvCountUnSeenTo: TextView
    @BindView(R.id.tv_count_un_seen)
    lateinit var tvCountUnseen: TextView

    @BindString(R.string.Common_LBL_NewReceive_To)
    lateinit var string99: String

    @BindString(R.string.message_folder_invalid_account)
    lateinit var textInvalidAccount: String

    /**
     * ButterKnife must bind the lateinit views and strings here, before any bind method touches
     * them, or Kotlin throws UninitializedPropertyAccessException.
     */
    init {
        ButterKnife.bind(this, itemView)
    }

    override fun onBindItem(position: Int, depth: Int) {
        selectionListener(position, depth)
    }

    fun bindGroup(group: GroupRoom, isLast: Boolean) {
        bindAvatarAndName(group)
        bindLatestArticle(group)
        bindCounts(group.unseen, group.unseenTo)
        // The divider is visible only when isLast is true and gone otherwise.
        setDividerVisible(isLast)
    }

    private fun setDividerVisible(isVisible: Boolean) {
        viewDivider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun bindAvatarAndName(group: GroupRoom) {
        when (group.groupType) {
            is GroupType.Official -> {
                // Clearing Glide's request for this view first stops a thumbnail load started for
                // a previously bound group from replacing the fixed official icon.
                Glide.with(ivAvatarGr)
                        .clear(ivAvatarGr)
                ivAvatarGr.setImageResource(R.drawable.ic_thumb_official_group)
            }
            else -> {
                ivAvatarGr.loadGroupThumbnail(group.id)
            }
        }

        tvNameGr.setTextOrGone(group.name)
    }

    private fun bindLatestArticle(group: GroupRoom) {
        val contributorsName = StringBuilder()
        // An invalid contributor always shows textInvalidAccount, whatever lastContributor holds;
        // otherwise a null contributor becomes an empty string.
        if (group.lastContributorInvalid) {
            contributorsName.append(textInvalidAccount)
        } else {
            contributorsName.append(group.lastContributor ?: "")
        }
        // With no name the label gets empty text rather than being hidden; any name gets
        // HashHelper.instance.value() appended, so name X becomes X followed by that value.
        if (contributorsName.isEmpty()) {
            tvNameContributorLatestArticle.text = ""
        } else {
            contributorsName.append(HashHelper.instance.value())
            tvNameContributorLatestArticle.text = contributorsName.toString()
        }

        tvContentLatestArticle.setTextOrGone(group.lastContent)
        // A missing timestamp passes null to setTextOrGone; only a present one is formatted by
        // DateUtils2.
        tvLastDate.setTextOrGone(group.lastContentTimeStamp?.let {
            DateUtils2.formatTimestamp(it)
        })
    }

    /**
     * Both badges follow the same rule: zero hides the badge, any other count up to 99 (negatives
     * included) shows the number, and above 99 shows string99; e.g. 5 shows 5, 150 shows string99.
     */
    private fun bindCounts(countUnseen: Int, countUnseenTo: Int) {
        if (countUnseen == 0) {
            tvCountUnseen.visibility = View.GONE
        } else {
            if (countUnseen <= 99) {
                tvCountUnseen.visibility = View.VISIBLE
                tvCountUnseen.text = countUnseen.toString()
            } else {
                tvCountUnseen.visibility = View.VISIBLE
                tvCountUnseen.text = string99
            }
        }

        if (countUnseenTo == 0) {
            tvCountUnSeenTo.visibility = View.GONE
        } else {
            if (countUnseenTo <= 99) {
                tvCountUnSeenTo.visibility = View.VISIBLE
                tvCountUnSeenTo.text = countUnseenTo.toString()
            } else {
                tvCountUnSeenTo.visibility = View.VISIBLE
                tvCountUnSeenTo.text = string99
            }
        }
    }

    companion object
}
