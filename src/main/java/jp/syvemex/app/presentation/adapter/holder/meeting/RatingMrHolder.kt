/*
 * Binds one visitor-rating row in a RecyclerView and reports each edit back through
 * RatingAdapter.RatingInteractor. The init block wires the listeners once per holder, and bind
 * refills the views for whichever MeetingVisitor the row now shows, so values set during bind also
 * pass through those listeners. The seek bar, selectedRating and proprieties work together: bind
 * stores copies of the options and the current rating, and each later rating change compares the
 * old and new values to decide whether filterProprieties must rebuild the option list. Most
 * callbacks pass adapterPosition minus one as the index.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.DateFormatter

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString
import jp.syvemex.app.common.extension.loadMrAvatar
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.show
import jp.syvemex.app.domain.model.meeting.DetailPropriety
import jp.syvemex.app.domain.model.meeting.MeetingVisitor
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.seekbar.CustomSeekBar
import jp.syvemex.app.presentation.widget.seekbar.CustomSeekBarView

import app.adapter.meeting.ProprietyAdapter
import app.adapter.meeting.RatingAdapter

class RatingMrHolder(itemView: View, private val interactor: RatingAdapter.RatingInteractor) : RecyclerView.ViewHolder(itemView) {

	@BindView
	lateinit var layoutItem: LinearLayout
	@BindView
	lateinit var layoutTalkWithMr: View
	@BindView
	lateinit var layoutRatingAndInfo: View
	@BindView
	lateinit var layoutContent: RelativeLayout
	@BindView
	lateinit var imgAvatar: CircleImageView
	@BindView
	@Suppress("unused")
	@JvmField
	var vAvatarContainer: RelativeLayout? = null
	@BindView
	lateinit var tvNameMrOrPharmacy: TextView
	@BindView
	lateinit var tvTime: TextView
	@BindView
	lateinit var sbPointRating: CustomSeekBarView
	@BindView
	lateinit var edtComment: EditText
	@BindView
	lateinit var edtTalkWithMr: EditText
	@BindView
	lateinit var cbDontAnswer: CheckBox
	@BindView
	lateinit var cbTalkWithMr: CheckBox
	@BindView
	lateinit var viewInformation: RelativeLayout
	@BindView
	lateinit var rcvInfo: RecyclerView
	@BindView
	lateinit var lastLine: View
	@BindView
	lateinit var tvNameProduct: TextView
	@BindView
	lateinit var tvPurpose: TextView

	/**
	 * Shows the subset of proprieties that filterProprieties picks, and sends each option toggle
	 * to the interactor.
	 */
	private val adapter: ProprietyAdapter
	/**
	 * Unfiltered option copies for the visitor last bound; the rating listener filters from this
	 * list.
	 */
	private val proprieties = ArrayList<DetailPropriety>()
	/**
	 * Last rating seen by the holder; -1 means no rating, which the seek-bar listener treats as
	 * below 5 when deciding whether to refilter.
	 */
	private var selectedRating: Int = -1

	init {
		ButterKnife.bind(this, itemView)
		layoutItem.setOnClickListener {
			interactor.onFocusItem(adapterPosition - 1)
		}
		// Checking "don't answer" disables and dims the talk checkbox, clears it (which fires its
		// own listener with false) and hides the rating area; unchecking re-enables it but does
		// not restore its earlier state.
		cbDontAnswer.setOnCheckedChangeListener { _, isChecked ->
			cbTalkWithMr.isEnabled = !isChecked
			cbTalkWithMr.alpha = if (isChecked) 0.4f else 1f
			if (isChecked) {
				cbTalkWithMr.isChecked = !isChecked
			}
			layoutRatingAndInfo.setVisible(!isChecked)
			interactor.onToggleChanged(adapterPosition - 1, isChecked)
		}

		cbDontAnswer.setOnClickListener {
			val cb = it as CheckBox
			if (cb.isChecked) {
				interactor.onAddComment(adapterPosition)
			}
		}

		cbTalkWithMr.setOnCheckedChangeListener { buttonView, isChecked ->
			interactor.onCheckChanged(adapterPosition - 1, isChecked)
		}
		sbPointRating.setInfoVisible(false)
		sbPointRating.setSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onStopTrackingTouch(seekBar: SeekBar?) {
				sbPointRating.setInfoVisible(false)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar?) {
				sbPointRating.requestFocus()
				sbPointRating.setInfoVisible(true)
			}

			override fun onProgressChanged(
				seekBar: SeekBar?,
				progress: Int,
				fromUser: Boolean
			) {
				sbPointRating.setInfoText(progress)
			}
		})

		sbPointRating.progressChangeListener = object : CustomSeekBar.ProgressChangeListener {
			override fun onProgressValueChanged(progress: Int) {
				// True only when the new value is at most 4 and the old one was unset or above 4;
				// for example, -1 to 2 or 7 to 3 refilters, but 3 to 2 does not.
				val shouldShowProprieties =
					if (selectedRating != -1 && selectedRating <= 4 || progress > 4) {
						false
					} else {
						true
					}
				// True when the value crosses from at most 4, or unset, to above 4; for example, 3
				// to 6. A move from 7 to 6 leaves the list as it is.
				val shouldShowDontProprieties = if (selectedRating <= 4 && 4 < progress) {
					true
				} else {
					false
				}
				var hadChanged = false
				if (shouldShowProprieties || shouldShowDontProprieties) {
					filterProprieties(progress, proprieties)
					hadChanged = true
				}
				// Updated after the comparison so the next change is measured against this value.
				selectedRating = progress
				interactor.onVisitorRated(adapterPosition - 1, progress, hadChanged)
			}
		}

		edtComment.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
			}

			override fun beforeTextChanged(
				s: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				interactor.onReasonChanged(adapterPosition - 1, s.toString())
			}
		})

		// While the field has focus, the parent is asked not to intercept touches so the
		// multi-line text can scroll inside the field.
		edtComment.setOnTouchListener(object : View.OnTouchListener {
			override fun onTouch(v: View, event: MotionEvent): Boolean {
				// Check if the child widget is focus then prevent the parent from scrolling
				if (edtComment.hasFocus()) {
					v.parent.requestDisallowInterceptTouchEvent(true)
					when (event.action and MotionEvent.ACTION_MASK) {
						MotionEvent.ACTION_SCROLL -> {
							// On a scroll event, let the parent intercept touches again
							v.parent.requestDisallowInterceptTouchEvent(false)
							return true
						}
					}
				}

				// Anyway, let the event propagate if not handled
				return false
			}
		})

		edtTalkWithMr.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
			}

			override fun beforeTextChanged(
				s: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				interactor.onCommentChanged(adapterPosition - 1, s.toString())
			}
		})

		edtTalkWithMr.setOnTouchListener(object : View.OnTouchListener {
			override fun onTouch(v: View, event: MotionEvent): Boolean {
				// Check if the child widget is focus then prevent the parent from scrolling
				if (edtTalkWithMr.hasFocus()) {
					v.parent.requestDisallowInterceptTouchEvent(true)
					when (event.action and MotionEvent.ACTION_MASK) {
						MotionEvent.ACTION_SCROLL -> {
							// On a scroll event, let the parent intercept touches again
							v.parent.requestDisallowInterceptTouchEvent(false)
							return true
						}
					}
				}

				// Anyway, let the event propagate if not handled
				return false
			}
		})
		adapter = ProprietyAdapter { id, isChecked, view ->
			interactor.onOptionSelected(adapterPosition - 1, id, isChecked)
		}
		rcvInfo.adapter = adapter
	}

	fun bind(meetingVisitor: MeetingVisitor, detailProprieties: ArrayList<DetailPropriety>, isLastLine: Boolean) {
		edtComment.tag = 1
		edtTalkWithMr.tag = 2

		// The isChecked marks below are set on these copies, which later become proprieties.
		val results = detailProprieties.map { it.copy() }

		layoutContent.setBackgroundResource(if (meetingVisitor.isMiss) R.color.ap1025_red_alpha else R.color.ap1025_background)

		// Whitespace-only text is shown as empty. Because the TextWatchers are already attached,
		// this setText also reports the text to the interactor.
		val textComment = meetingVisitor.drResponse?.comment?.trim()
		if (textComment.isNullOrEmpty()) {
			edtComment.setText("")
		} else {
			edtComment.setText(meetingVisitor.drResponse?.comment)
		}

		val textMeetingMemo = meetingVisitor.drResponse?.meetingMemo?.trim()
		if (textMeetingMemo.isNullOrEmpty()) {
			edtTalkWithMr.setText("")
		} else {
			edtTalkWithMr.setText(meetingVisitor.drResponse?.meetingMemo)
		}

		// A present rating is stored and shown; a missing one resets selectedRating to -1 and
		// passes null to the seek bar.
		meetingVisitor.drResponse?.rating?.run {
			selectedRating = this
			sbPointRating.setProgress(this)
		} ?: run {
			selectedRating = -1
			sbPointRating.setProgress(null)
		}

		// Setting these checkboxes fires the listeners from init if their state changes.
		cbDontAnswer.isChecked = meetingVisitor.drResponse?.skippedResponse ?: false

		cbTalkWithMr.isChecked = meetingVisitor.drResponse?.visibleForMr ?: false

		// Options whose id contains any of the response's detail ids start out checked.
		meetingVisitor.drResponse?.proprietyDetailIds?.forEach {
			results.forEach { proprietes ->
				if (proprietes.id?.contains(it) == true) {
					proprietes.isChecked = true
				}
			}

		}

		vAvatarContainer?.show()
		val officeName = meetingVisitor.mrInfo?.officeName
		if (meetingVisitor.mrInfo?.accountStatus == 8) { // Deleted account
			tvNameMrOrPharmacy.text = itemView.getString(R.string.AP1025_default_delete_user)
			imgAvatar.setImageResource(R.drawable.thumb_user_gray)
		} else {
			// The office name is added after a slash only when it is not blank, for example "Last
			// First/Office"; otherwise the text is "Last  First".
			tvNameMrOrPharmacy.text = if (officeName?.trim().isNullOrEmpty().not()) {
				"${meetingVisitor.mrInfo?.lastName}  ${meetingVisitor.mrInfo?.firstName}/${meetingVisitor.mrInfo?.officeName}"
			} else {
				"${meetingVisitor.mrInfo?.lastName}  ${meetingVisitor.mrInfo?.firstName}"
			}

			imgAvatar.loadMrAvatar(
				meetingVisitor.mrInfo?.image,
				meetingVisitor.mrInfo?.image,
				lastName = meetingVisitor.mrInfo?.lastName,
				container = vAvatarContainer
			)
		}
		tvNameProduct.text = meetingVisitor.productName
		tvPurpose.text = meetingVisitor.purpose

		var medicineString = ""
		// Joins the drug names with ", ", so ["A", "B"] gives "A, B". drugName must not be null.
		meetingVisitor.drugName!!.forEachIndexed { index, s ->
			medicineString = if (index == 0) {
				s
			} else {
				"$medicineString, $s"
			}
		}

		// The tvNameProduct text set from productName above is always replaced here, either by the
		// drug list or by the fallback string.
		if (medicineString.trim().isNotEmpty()) {
			tvNameProduct.text = medicineString
		} else {
			tvNameProduct.text = itemView.getString(R.string.AP1025_null_drug)
		}

		lastLine.visibility = if (isLastLine) View.GONE else View.VISIBLE
		setMeetingTime(meetingVisitor)

		// proprieties is refilled on every bind with the current visitor's list, which the
		// seek-bar listener filters.
		this.proprieties.clear()
		this.proprieties.addAll(results)
		// A null rating hides the option list; otherwise only the options on the rating's side are
		// shown.
		filterProprieties(meetingVisitor.drResponse?.rating, results)
	}

	private fun setMeetingTime(visitor: MeetingVisitor) {
		// meetingStart and leaving must be non-null, and meetingEnd is required when a start
		// exists. A start of 09:00 and an end of 09:30 give "<day>/09:00<DISTANCE_TIME>09:30".
		// With only a leaving time, the day alone is shown.
		if (visitor.meetingStart!!.isNotEmpty()) {
			val startTime =
				DateFormatter.parse(visitor.meetingStart!!, "yyyy-MM-dd'T'HH:mm:ssZZ")
			val endTime = DateFormatter.parse(visitor.meetingEnd!!, "yyyy-MM-dd'T'HH:mm:ssZZ")

			val dayFormat =
				DateFormatter.formatter(itemView.getString(R.string.MONTH_DATE_FORMAT)).format(
					startTime
				)
			val timeFormat = DateFormatter.formatter("HH:mm").format(startTime)
			val endTimeFormat = DateFormatter.formatter("HH:mm").format(endTime)

			tvTime.text =
				"$dayFormat/$timeFormat${itemView.getString(R.string.DISTANCE_TIME)}$endTimeFormat"
		} else if (visitor.leaving!!.isNotEmpty()) {
			val leavingTime = DateFormatter.parse(visitor.leaving!!, "yyyy-MM-dd'T'HH:mm:ssZZ")
			val dayFormat =
				DateFormatter.formatter(itemView.getString(R.string.MONTH_DATE_FORMAT)).format(
					leavingTime
				)
			tvTime.text = dayFormat
		} else {
			tvTime.text = ""
		}
	}

	private fun filterProprieties(integer: Int?, listProprieties: List<DetailPropriety>) {
		integer?.run {
			viewInformation.setVisible(true)

			val filters = ArrayList<DetailPropriety>()
			listProprieties.forEach { item ->
				if (item.propriety == if (integer <= 4) "IMPROPER" else "PROPER") {
					filters.add(item)
				}
			}

			adapter.setItems(filters)
		} ?: run {
			viewInformation.setVisible(false)
			adapter.notifyDataSetChanged()
		}
	}
}
