/*
 * Renders one calendar event summary as a list row, choosing which title, subtitle, date and time
 * texts, avatar and colours to show from the event's calendar type and flags. bind is the entry
 * point. It first resets the views through hideAllViews, then fills the title and subtitle and
 * applies the event colour. It then either shows a holiday or society label, or shows the divider,
 * the avatar and the date or time. Rows are recycled, so each bind relies on that reset to clear
 * whatever an earlier event made visible. The constructor binds the views, forwards clicks as the
 * adapter position, and shows viewBackground as a pressed highlight while the row is touched.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.util.DateFormatter
import util.DateUtils2

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.domain.model.calendar.CalendarPermission
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.EventSummary

import app.calendar.share.isMultipleEvent


/**
 * onClickItemListener receives the holder's adapter position at click time, not the position the
 * holder was bound at.
 */
class EventPreviewViewHolder(itemView: View, onClickItemListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var tvHourStart: TextView

    @BindView
    lateinit var tvDayStart: TextView

    @BindView
    lateinit var dayStartLayout: LinearLayout

    @BindView
    lateinit var tvHourEnd: TextView

    @BindView
    lateinit var tvDayEnd: TextView

    @BindView
    lateinit var dayEndLayout: LinearLayout

    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var tvSubTitle: TextView

    @BindView
    lateinit var viewDivider: View

    @BindView
    lateinit var viewBackground: View

    /**
     * The avatar container is nullable and every access goes through a safe call, so a layout
     * without it still binds; the avatar steps then do nothing to the container.
     */
    @BindView
    @JvmField
    var vAvatarContainer: RelativeLayout? = null


    @BindView
    lateinit var tvSpecialDay: TextView

    @BindView
    lateinit var tvAllDay: TextView

    @BindView
    lateinit var ivRegister: AppCompatImageView

    init {
        // Binding must happen before the listeners below run, because the touch listener reads
        // viewBackground.
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being removed
            // or changed, and that value is passed through unchanged.
            onClickItemListener.invoke(adapterPosition)
        }

        itemView.setOnTouchListener { _, motionEvent ->
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> viewBackground.visibility =
                        View.VISIBLE
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> viewBackground.visibility =
                        View.INVISIBLE
                else -> {
                }
            }
            // Returning false leaves the touch unconsumed, so the click listener above still
            // receives the gesture.
            false
        }
    }

    /**
     * The day containers, special-day label, all-day label and avatar become INVISIBLE and keep
     * their space, while the four date and time texts become GONE and collapse. The title and
     * subtitle are not reset here, because their bind methods set visibility on every call.
     */
    private fun hideAllViews() {
        viewBackground.visibility = View.INVISIBLE
        viewDivider.visibility = View.INVISIBLE
        dayStartLayout.visibility = View.INVISIBLE
        dayEndLayout.visibility = View.INVISIBLE
        tvDayStart.visibility = View.GONE
        tvDayEnd.visibility = View.GONE
        tvHourStart.visibility = View.GONE
        tvHourEnd.visibility = View.GONE
        tvSpecialDay.visibility = View.INVISIBLE
        tvAllDay.visibility = View.INVISIBLE
        vAvatarContainer?.visibility = View.INVISIBLE
    }

    private fun showAllDayLabel() {
        tvAllDay.visibility = View.VISIBLE
        tvAllDay.text = "終日"
    }

    /**
     * Decided meetings take the image and name from mr but the officeUserId from user; the other
     * avatar cases take all three from user. Mediator and group types hide the avatar for the
     * user's own events. STAFF also hides it when only time is shared, and unlisted types always
     * hide it.
     */
    private fun bindAvatar(summary: EventSummary) {
        vAvatarContainer?.visibility = View.VISIBLE
        when (summary.calendarType) {
            CalendarType.MEETING_DECIDED,
            CalendarType.WEB_MEETING_DECIDED -> loadAvatar(
                    ivRegister,
                    officeUserId = summary.user?.officeUserId,
                    imgUrl = summary.mr?.imageUrl,
                    name = summary.mr?.lastName,
                    view = vAvatarContainer
            )

            CalendarType.MEETING_ACCEPTING,

            CalendarType.WEB_MEETING_ACCEPTED_MEDIATOR,
            CalendarType.RQ_MEETING_MEDIATOR,
            CalendarType.MY -> {
                loadAvatar(
                        ivRegister,
                        officeUserId = summary.user?.officeUserId,
                        imgUrl = summary.user?.imageUrl,
                        name = summary.user?.lastName,
                        view = vAvatarContainer
                )
            }

            CalendarType.MEETING_MEDIATOR, CalendarType.INSIDE_GROUP, CalendarType.OUTSIDE_GROUP -> {
                if (summary.isMyEvent) {
                    vAvatarContainer?.visibility = View.GONE
                } else {
                    loadAvatar(
                            ivRegister,
                            officeUserId = summary.user?.officeUserId,
                            imgUrl = summary.user?.imageUrl,
                            name = summary.user?.lastName,
                            view = vAvatarContainer
                    )
                }
            }

            CalendarType.STAFF -> {
                if (summary.isMyEvent || summary.shareStatus == CalendarPermission.VIEW_ONLY_TIME) {
                    vAvatarContainer?.visibility = View.GONE
                } else {
                    loadAvatar(
                            ivRegister,
                            officeUserId = summary.user?.officeUserId,
                            imgUrl = summary.user?.imageUrl,
                            name = summary.user?.lastName,
                            view = vAvatarContainer
                    )
                }
            }
            else -> {
                vAvatarContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * summary.color must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
     * parsing throws and the row is not bound.
     */
    private fun bindHoliday(summary: EventSummary) {
        tvSpecialDay.visibility = View.VISIBLE
        tvSpecialDay.text = itemView.context.getString(R.string.AP4001_LBL_1)
        applySpecialDayColor(Color.parseColor(summary.color))
    }

    /**
     * Start and end use the same TIME_FORMAT pattern, and the format object is looked up
     * separately for each.
     */
    private fun bindTimeRange(summary: EventSummary) {
        tvHourStart.visibility = View.VISIBLE
        tvHourEnd.visibility = View.VISIBLE
        tvHourStart.text = DateFormatter.getDateFormat(itemView.getString(R.string.TIME_FORMAT))
                .format(summary.start)
        tvHourEnd.text = DateFormatter.getDateFormat(itemView.getString(R.string.TIME_FORMAT))
                .format(summary.end)
    }

    /**
     * Events starting and ending on the same day use ONLY_DATE_FORMAT; events spanning days use
     * MONTH_DATE_FORMAT_2. Times are added only for timed events, and an all-day multi-day event
     * shows dates without the all-day label.
     */
    private fun bindDateRange(summary: EventSummary) {
        dayStartLayout.visibility = View.VISIBLE
        dayEndLayout.visibility = View.VISIBLE
        tvDayStart.visibility = View.VISIBLE
        tvDayEnd.visibility = View.VISIBLE
        if (DateUtils2.isSameDay(summary.start, summary.end)) {
            tvDayStart.text =
                    DateFormatter.getDateFormat(itemView.getString(R.string.ONLY_DATE_FORMAT)).format(summary.start)
            tvDayEnd.text =
                    DateFormatter.getDateFormat(itemView.getString(R.string.ONLY_DATE_FORMAT)).format(summary.end)
        } else {
            tvDayStart.text =
                    DateFormatter.getDateFormat(itemView.getString(R.string.MONTH_DATE_FORMAT_2)).format(summary.start)
            tvDayEnd.text =
                    DateFormatter.getDateFormat(itemView.getString(R.string.MONTH_DATE_FORMAT_2)).format(summary.end)
        }
        if (!summary.allDay) {
            bindTimeRange(summary)
        }
    }


    /**
     * For a single event, an all-day event shows only the label. A timed event makes the day
     * containers visible, but tvDayStart and tvDayEnd stay GONE from hideAllViews, so only the
     * hours show.
     */
    private fun bindAllDayOrTime(summary: EventSummary) {
        if (summary.allDay) {
            showAllDayLabel()
        } else {
            dayStartLayout.visibility = View.VISIBLE
            dayEndLayout.visibility = View.VISIBLE
            bindTimeRange(summary)
        }
    }

    private fun bindSocietyLabel(summary: EventSummary) {
        tvSpecialDay.visibility = View.VISIBLE
        tvSpecialDay.text = itemView.context.getString(R.string.AP4001_LBL_2)
        applySpecialDayColor(Color.parseColor(summary.color))
    }

    /**
     * The background's current drawable must be a GradientDrawable, or the cast throws
     * ClassCastException.
     */
    private fun applySpecialDayColor(color: Int) {
        // This mutates the drawable taken from the background's current state, so the new color
        // shows on the holder's own background; the background is mutated first so its state is
        // not shared with other rows.
        val drawable = tvSpecialDay.background.mutate().current as GradientDrawable
        drawable.setColor(color)
        tvSpecialDay.background = drawable
    }

    /**
     * Each branch writes text; the final check then hides the subtitle whenever the resulting text
     * is empty. For example, a null place on a VISIT sets empty text, which is then hidden.
     */
    private fun bindSubTitle(summary: EventSummary) {
        tvSubTitle.visibility = View.VISIBLE
        when (summary.calendarType) {
            CalendarType.MY -> tvSubTitle.text = mySubTitle(summary)
            CalendarType.STAFF -> tvSubTitle.text = staffSubTitle(summary)
            CalendarType.INSIDE_GROUP -> tvSubTitle.text = insideGroupSubTitle(summary)
            CalendarType.OUTSIDE_GROUP -> tvSubTitle.text = outsideGroupSubTitle(summary)
            CalendarType.MEETING_DECIDED, CalendarType.RQ_MEETING_MEDIATOR, CalendarType.MEETING_ACCEPTING, CalendarType.MEETING_MEDIATOR, CalendarType.SOCIETY, CalendarType.BRIEFING, CalendarType.VISIT -> {
                tvSubTitle.text = summary.place
            }
            else -> tvSubTitle.visibility = View.GONE
        }
        if (tvSubTitle.text.toString().isEmpty()) tvSubTitle.visibility = View.GONE
    }

    /**
     * The title is built per calendar type and then shortened.
     */
    private fun bindTitle(summary: EventSummary) {
        tvTitle.visibility = View.VISIBLE
        val title: String = when (summary.calendarType) {
            CalendarType.SOCIETY -> itemView.resources.getString(R.string.AP4001_TITLE_SOCIETY, summary.title)
            CalendarType.HOLIDAY -> summary.title ?: ""
            CalendarType.MEETING_DECIDED, CalendarType.RQ_MEETING_MEDIATOR -> meetingDecidedTitle(summary)
            // frameType "PRESENTATION" wins over frameMeetingType. Only "FRAME_WEB_MEETING"
            // selects the web string, and any other value or null falls back to the accepting
            // title.
            CalendarType.MEETING_ACCEPTING, CalendarType.MEETING_MEDIATOR -> when {
                summary.frameType == "PRESENTATION" -> itemView.resources.getString(
                        R.string.AP4001_TITLE_PRESENTATION_ACCEPTING
                )
                summary.frameMeetingType != null -> when (summary.frameMeetingType) {
                    "FRAME_MEETING" -> itemView.resources.getString(R.string.AP4001_TITLE_MEETING_ACCEPTING)

                    "FRAME_WEB_MEETING" -> itemView.resources.getString(R.string.AP4001_TITLE_WEB_MEETING)
                    else                -> itemView.resources.getString(R.string.AP4001_TITLE_MEETING_ACCEPTING)
                }
                else -> itemView.resources.getString(R.string.AP4001_TITLE_MEETING_ACCEPTING)
            }
            CalendarType.WEB_MEETING_DECIDED, CalendarType.WEB_MEETING_ACCEPTED_MEDIATOR -> webMeetingDecidedTitle(
                    summary
            )
            CalendarType.BRIEFING -> itemView.resources.getString(R.string.AP4001_TITLE_BRIEFING, "#briefing", "")
            CalendarType.VISIT -> itemView.resources.getString(
                    R.string.AP4001_TITLE_VISIT,
                    "/${itemView.resources.getString((if (summary.frameType == "PRESENTATION") R.string.PRESENTATION else R.string.MEETING))}",
                    summary.title
            )
            else -> summary.title ?: ""
        }
        // Titles longer than maxLetter are shortened and end with "..."
        val maxLetter = 20
        // A 25-character title drops 5 characters and becomes its first 20 plus "...", for 23 in
        // total. A title of exactly 20 characters is kept as it is.
        tvTitle.text =
                if (title.length > maxLetter) title.dropLast(
                        title.length - maxLetter
                ) + "..."
                else title
    }

    /**
     * Order matters: the reset comes first so later steps only turn views on. Title and subtitle
     * are bound before the type-specific layout.
     */
    fun bind(event: EventSummary) {
        hideAllViews()
        bindTitle(event)
        bindSubTitle(event)
        // The event colour fills the pressed-state highlight shown by the touch listener.
        viewBackground.setBackgroundColor(Color.parseColor(event.color))

        // HOLIDAY and SOCIETY rows show only a coloured label and skip the divider, avatar, dates
        // and times.
        when (event.calendarType) {
            CalendarType.HOLIDAY -> bindHoliday(event)
            CalendarType.SOCIETY -> bindSocietyLabel(event)
            else -> {
                viewDivider.visibility = View.VISIBLE
                viewDivider.setBackgroundColor(Color.parseColor(event.color))
                bindAvatar(event)
                // Multi-day events show dates, while single events show either the all-day label
                // or the hours.
                if (event.isMultipleEvent()) bindDateRange(event) else bindAllDayOrTime(
                        event
                )
            }
        }
    }

    private fun insideGroupSubTitle(summary: EventSummary): String {
        // A non-empty place gets a trailing separator, so "Room" becomes "Room/" while null or ""
        // gives "".
        val place = if (summary.place.isNullOrEmpty()) "" else summary.place + "/"
        return itemView.resources.getString(R.string.AP4001_TITLE_INSIDE_GROUP, place, summary.owner)
    }

    private fun mySubTitle(summary: EventSummary): String {
        return itemView.resources.getString(
                R.string.AP4001_TITLE_MY,
                if (summary.place.isNullOrEmpty()) "" else summary.place + "/"
        )
    }

    private fun outsideGroupSubTitle(summary: EventSummary): String {
        val place = if (summary.place.isNullOrEmpty()) "" else summary.place + "/"
        return itemView.resources.getString(R.string.AP4001_TITLE_OUTSIDE_GROUP, place, summary.owner)
    }

    /**
     * When only time is shared, the subtitle is hidden and an empty string is returned, which
     * bindSubTitle also treats as hidden.
     */
    private fun staffSubTitle(summary: EventSummary): String {
        if (summary.shareStatus == CalendarPermission.VIEW_ONLY_TIME) {
            tvSubTitle.visibility = View.GONE
            return ""
        }

        // Place and owner are joined with "/" only when both are present. For example, "A" and "B"
        // give "A/B", a null or empty place with owner "B" gives "B", and both null give "".
        var infoTitle = ""
        summary.place?.let {
            infoTitle += it
        }
        summary.owner?.let {
            infoTitle =
                    if (infoTitle.isEmpty()) "$infoTitle$it"
                    else "$infoTitle/$it"
        }
        return itemView.resources.getString(R.string.AP4001_SUB_TITLE_STAFF, infoTitle)
    }

    /**
     * The name is wrapped in parentheses only when non-empty, so "X" becomes "(X)". A null mr
     * yields an empty office and name.
     */
    private fun meetingDecidedTitle(summary: EventSummary): String {
        val office = summary.mr?.office ?: ""
        val name = if (summary.mr?.name.isNullOrEmpty()) "" else "(${summary.mr?.name})"
        return itemView.resources.getString(
                R.string.AP4001_TITLE_MEETING_DECIDED,
                "/${itemView.resources.getString((if (summary.frameType == "PRESENTATION") R.string.PRESENTATION else R.string.MEETING))}",
                office,
                name
        )
    }

    /**
     * This builds the same arguments as meetingDecidedTitle but formats them with the web-meeting
     * decided string.
     */
    private fun webMeetingDecidedTitle(summary: EventSummary): String {
        val office = summary.mr?.office ?: ""
        val name = if (summary.mr?.name.isNullOrEmpty()) "" else "(${summary.mr?.name})"
        return itemView.resources.getString(
                R.string.AP4001_TITLE_WEB_MEETING_DECIDED,
                "/${itemView.resources.getString((if (summary.frameType == "PRESENTATION") R.string.PRESENTATION else R.string.MEETING))}",
                office,
                name
        )
    }
}
