/*
 * Binds one visitor row of the rating list: it shows the MR's name, office, avatar, meeting
 * purpose and drug names, and collects a seek bar rating, propriety options, a comment, a memo and
 * two checkboxes. Every listener is attached once in init and reports each edit to
 * RatingInteractor, mostly with adapterPosition - 1. bind refills the views from the visitor's
 * drResponse and stores rating and details, which the seek bar listener later reads to decide when
 * to refilter the options. Programmatic setText and isChecked calls during bind also fire these
 * listeners, so the interactor receives the bound values back.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.adapter.meeting.ProprietyAdapter
import app.adapter.meeting.RatingAdapter

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getStringOf as getStringFromView
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.meeting.DetailPropriety
import jp.syvemex.app.domain.model.meeting.MeetingVisitor
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.seekbar.CustomSeekBar
import jp.syvemex.app.presentation.widget.seekbar.CustomSeekBarView

class RatingAP1028Holder(itemView: View, private val interactor: RatingAdapter.RatingInteractor) :
    RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.layoutProfile)
    lateinit var layoutProfile: RelativeLayout
    @BindView(R.id.imgAvatar)
    lateinit var imgAvatar: CircleImageView
    @JvmField
    @BindView(R.id.vAvatarContainer)
    var vAvatarContainer: RelativeLayout? = null
    @BindView(R.id.tvNameMr)
    lateinit var tvNameMr: TextView
    @BindView(R.id.tvCompany)
    lateinit var tvCompany: TextView
    @BindView(R.id.sbPointRating)
    lateinit var sbPointRating: CustomSeekBarView
    @BindView(R.id.viewInformation)
    lateinit var viewInformation: RelativeLayout
    @BindView(R.id.rcvInfo)
    lateinit var rcvInfo: RecyclerView
    @BindView(R.id.lastLine)
    lateinit var lastLine: View
    @BindView(R.id.layoutItem)
    lateinit var layoutItem: LinearLayout
    @BindView(R.id.layoutContentProduct)
    lateinit var layoutContentProduct: RelativeLayout
    @BindView(R.id.tvContentMeeting)
    lateinit var tvContentMeeting: TextView
    @BindView(R.id.tvContentProduct)
    lateinit var tvContentProduct: TextView
    @BindView(R.id.edtComment)
    lateinit var edtComment: EditText
    @BindView(R.id.cbDontAnswer)
    lateinit var cbDontAnswer: CheckBox
    @BindView(R.id.cbTalkWithMr)
    lateinit var cbTalkWithMr: CheckBox
    @BindView(R.id.imgNext)
    lateinit var imgNext: ImageView
    @BindView(R.id.layoutTalkWithMr)
    lateinit var layoutTalkWithMr: View
    @BindView(R.id.edtTalkWithMr)
    lateinit var edtTalkWithMr: EditText
    @BindView(R.id.layoutRatingAndInfo)
    lateinit var layoutRatingAndInfo: View
    /**
     * -1 means no rating yet; it is compared with each new seek bar value to detect a move across
     * the boundary at 4.
     */
    private var rating: Int = -1
    /**
     * Refilled on every bind, so seek bar moves filter the list of the visitor currently bound.
     */
    private var details: ArrayList<DetailPropriety> = ArrayList()
    /**
     * Option list adapter, created at the end of init; its callback reports the option id and its
     * new state.
     */
    private val adapter: ProprietyAdapter
    init {
        // Must run before any listener is attached, because every lateinit view is assigned here.
        ButterKnife.bind(this, itemView)
        layoutItem.setOnClickListener {
            interactor.onFocusItem(adapterPosition - 1)
        }
        layoutProfile.setOnClickListener {
            interactor.onDetailsSaved()
        }
        // The value label stays hidden except while the thumb is being dragged, and it tracks the
        // progress during the drag.
        sbPointRating.setInfoVisible(false)
        sbPointRating.setSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                sbPointRating.setInfoText(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                sbPointRating.requestFocus()
                sbPointRating.setInfoVisible(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sbPointRating.setInfoVisible(false)
            }
        })

        sbPointRating.setProgressChangeListener(object : CustomSeekBar.ProgressChangeListener {
            override fun onProgressValueChanged(current: Int) {
                // Stays false unless the list was refiltered, so the interactor knows whether the
                // selected options need resetting.
                var isNeedResetOption = false
                // The option list changes only when the rating moves between the improper (<= 4) and proper ranges
                val ratingChanged = rating == -1 || rating > 4 && current <= 4
                        || rating <= 4 && current > 4

                if (ratingChanged) {
                    filterProprieties(current, details)
                    isNeedResetOption = true
                }

                // Updated only after the comparison, so the next move is compared with this value.
                rating = current
                interactor.onVisitorRated(adapterPosition - 1, current, isNeedResetOption)

            }
        })

        cbDontAnswer.setOnCheckedChangeListener { _, isChecked ->
            cbTalkWithMr.isEnabled = !isChecked
            cbTalkWithMr.alpha = if (isChecked) 0.4f else 1f
            if (isChecked) cbTalkWithMr.isChecked = false

            layoutRatingAndInfo.setVisible(!isChecked)
            interactor.onToggleChanged(adapterPosition - 1, isChecked)

        }
        // A click listener runs only on user taps, unlike the checked-change listener above, so
        // onAddComment is not called when bind sets isChecked.
        cbDontAnswer.setOnClickListener{
            if ((it as CheckBox).isChecked) {
                interactor.onAddComment(adapterPosition)
            }
        }
        cbTalkWithMr.setOnCheckedChangeListener { _, isChecked ->
            interactor.onCheckChanged(adapterPosition - 1, isChecked)
        }

        edtComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                interactor.onReasonChanged(adapterPosition - 1, s.toString())
            }
        })

        // Keeps the parent from stealing touches while the focused field scrolls its own text
        edtComment.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (edtComment.hasFocus()) {
                    // While the field has focus the parent may not intercept touches; an
                    // ACTION_SCROLL gives interception back and consumes the event, and anything
                    // else returns false so the EditText still handles it.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })
        edtTalkWithMr.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                interactor.onCommentChanged(adapterPosition - 1, s.toString())
            }
        })

        // Same touch handling as the comment field, applied to the memo field.
        edtTalkWithMr.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (edtTalkWithMr.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })
        adapter = ProprietyAdapter { idPropriety, state, _ ->
            interactor.onOptionSelected(adapterPosition - 1, idPropriety, state)
        }
        rcvInfo.adapter = adapter
    }

    private fun bindVisitor(visitor: MeetingVisitor, source: ArrayList<DetailPropriety>) {
        // Each source item is copied, so marking isChecked below changes only the copies and not
        // the caller's list.
        val detailProprieties = ArrayList<DetailPropriety>().apply {
            source.forEach {
                this.add(it.copy())
            }
        }

        val comment = visitor.drResponse?.comment
        // A null, empty or whitespace-only comment clears the field; either setText also fires the
        // watcher, which reports the text to onReasonChanged.
        if (comment?.trim().isNullOrEmpty()) {
            edtComment.setText("")
        } else edtComment.setText(comment)

        val meetingMemo = visitor.drResponse?.meetingMemo
        if (meetingMemo?.trim().isNullOrEmpty()) {
            edtTalkWithMr.setText("")
        } else edtTalkWithMr.setText(meetingMemo)

        // A missing rating resets the field to -1 and clears the seek bar, and filterProprieties
        // then hides the info panel.
        val currentRating = visitor.drResponse?.rating
        currentRating?.let {
            rating = it
            sbPointRating.setProgress(it)
        } ?: run {
            rating = -1
            sbPointRating.setProgress(null)
        }

        // For every saved id, each option whose id contains it is marked as checked.
        visitor.drResponse?.proprietyDetailIds?.forEach {
            detailProprieties.forEach { p ->
                if (p.id?.contains(it) == true)
                    p.isChecked = true
            }
        }
        // Refilled in place, so later seek bar moves filter this visitor's options rather than
        // those of a recycled row.
        details.clear()
        details.addAll(detailProprieties)
        filterProprieties(currentRating, detailProprieties)

        // These assignments fire the checked-change listeners, so enabling, visibility and the
        // interactor callbacks follow the saved state.
        cbDontAnswer.isChecked = visitor.drResponse?.skippedResponse ?: false
        cbTalkWithMr.isChecked = visitor.drResponse?.visibleForMr ?: false
    }

    private fun bindDrugNames(visitor: MeetingVisitor) {
        // drugName must not be null; an empty list hides the section.
        if (visitor.drugName!!.isEmpty()) layoutContentProduct.visibility = View.GONE
        else {
            layoutContentProduct.visibility = View.VISIBLE
            var drugName = ""
            // Joins names with newlines: ["A", "B", "C"] builds "A", then "A\nB", then "A\nB\nC".
            for (i in 0 until visitor.drugName!!.size) {
                drugName = if (i == 0) visitor.drugName!![i]
                else "$drugName\n${visitor.drugName!![i]}"
            }
            tvContentProduct.text = drugName
        }
    }

    /**
     * Ratings up to 4 show only IMPROPER options and higher ratings only PROPER ones, e.g. 3 shows
     * IMPROPER and 5 shows PROPER; a null rating hides the panel and only notifies the adapter
     * without changing its items.
     */
    private fun filterProprieties(rating: Int?, source: List<DetailPropriety>) {
        if (rating == null) {
            viewInformation.setVisible(false)
            adapter.notifyDataSetChanged()
            return
        }

        viewInformation.setVisible(true)
        adapter.setItems(source.filter {
            if (rating <= 4) it.propriety == "IMPROPER"
            else it.propriety == "PROPER"
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindMrInfo(visitor: MeetingVisitor) {
        // Purpose and office name fall back to the AP1028_null_value string when null.
        tvContentMeeting.text = visitor.purpose
            ?: getStringFromView(itemView, R.string.AP1028_null_value)
        tvCompany.text = visitor.mrInfo?.officeName
            ?: getStringFromView(itemView, R.string.AP1028_null_value)
        tvNameMr.text = "${visitor.mrInfo?.lastName}  ${visitor.mrInfo?.firstName}"

        imgAvatar.loadCachedImage(
            visitor.mrInfo?.image, visitor.mrInfo?.image,
            name = visitor.mrInfo?.lastName, group = vAvatarContainer
        )

        // The profile is clickable only when accountStatus is not 8; bind likewise hides imgNext
        // for that status.
        layoutProfile.isClickable = visitor.mrInfo?.accountStatus != 8
    }

    /**
     * bindVisitor runs first so rating and details are set before the user can move the seek bar;
     * the divider is hidden on the last item.
     */
    fun bind(meetingVisitor: MeetingVisitor, detailProprieties: ArrayList<DetailPropriety>, lastItem: Boolean) {
        edtComment.tag = 1
        edtTalkWithMr.tag = 2
        bindVisitor(meetingVisitor, detailProprieties)
        bindMrInfo(meetingVisitor)
        bindDrugNames(meetingVisitor)
        lastLine.visibility = if (lastItem) View.GONE else View.VISIBLE
        imgNext.visibility = if(meetingVisitor.mrInfo?.accountStatus == 8 ) View.INVISIBLE else View.VISIBLE
    }


}
