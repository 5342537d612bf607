/*
 * Builds the preview items shown for one day of a shift plan: a summary line for a shift's three
 * sessions, public and private note items, and an EDIT placeholder when there is no note to show
 * or something may be created. Each item carries a day, an ItemKind, a title and an editable flag.
 * The builders work from a MemoEdit list, a single MemoEdit, or a Shift with its Memo. The private
 * helpers format session names and time ranges for the summary title. Only title, color and
 * editable travel through the parcel.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.constants.HashHelper
import app.model.base.ItemKind
import app.model.base.MemoVisibility
import java.util.ArrayList
import java.util.Date

class ShiftPlanPreview() : Parcelable {
    var day: Date? = null
    var type: ItemKind? = null
    var title: String? = null
    var color: Int? = null
    var editable: Boolean? = null

    /**
     * Reads title, color and editable in the order writeToParcel writes them. day and type come
     * back null after a round trip.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        // as? gives null when the written value was null instead of failing the cast.
        color = parcel.readValue(Int::class.java.classLoader) as? Int
        editable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(color)
        parcel.writeValue(editable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShiftPlanPreview> {
        override fun createFromParcel(parcel: Parcel): ShiftPlanPreview {
            return ShiftPlanPreview(parcel)
        }

        override fun newArray(size: Int): Array<ShiftPlanPreview?> {
            return arrayOfNulls(size)
        }

        /**
         * A shift with no sessions gets a title of placeholders and is dated currentDate.
         * Otherwise the item is dated shift.date and each session shows its name and time range.
         * Both branches produce non-editable EVENT items.
         */
        private fun createShiftPlanPreviewFromShift(shift: Shift?, currentDate: Date?): ShiftPlanPreview {
            val shiftPlanPreview: ShiftPlanPreview
            // The safe calls send a null shift into this branch as well.
            if (shift?.morning == null && shift?.afternoon == null && shift?.night == null) {
                shiftPlanPreview = ShiftPlanPreview()
                shiftPlanPreview.day = currentDate
                shiftPlanPreview.type = ItemKind.EVENT
                // getShortNameOfSession(null) always returns the placeholder, so the title is
                // three labelled placeholders joined by spaces, with no times.
                shiftPlanPreview.title = StringBuilder()
                        .append("[" + "午前" + "]" + getShortNameOfSession(null))
                        .append(" ")
                        .append("[" + "午後" + "]" + getShortNameOfSession(null))
                        .append(" ")
                        .append("[" + "夜間" + "]" + getShortNameOfSession(null))
                        .toString()
                shiftPlanPreview.editable = false
            } else {
                shiftPlanPreview = ShiftPlanPreview()
                shiftPlanPreview.day = shift!!.date
                shiftPlanPreview.type = ItemKind.EVENT
                // For a morning session with shortName A, start 09:00 and end 12:00, this segment
                // becomes the label, then A 09:00 - 12:00. A session missing either time ends in a
                // trailing space.
                val mo = "[" + "午前" + "] " + getShortNameOfSession(shift.morning) + " " + getTextTimeOfSession(shift.morning)
                val af = "[" + "午後" + "] " + getShortNameOfSession(shift.afternoon) + " " + getTextTimeOfSession(shift.afternoon)
                val ni = "[" + "夜間" + "] " + getShortNameOfSession(shift.night) + " " + getTextTimeOfSession(shift.night)
                // Segments are joined with HashHelper.separator() here, unlike the plain spaces in
                // the empty branch.
                shiftPlanPreview.title = mo + HashHelper.separator() + af + HashHelper.separator() + ni
                shiftPlanPreview.editable = false
            }
            return shiftPlanPreview
        }

        /**
         * Produces at most one public and one private note item, public first, both editable. If
         * neither exists, it produces one EDIT item dated from the first memo, so the list must
         * not be empty then, because first() throws.
         */
        fun getListMemoPlanPreviewShift(memo: ArrayList<MemoEdit>): ArrayList<ShiftPlanPreview> {
            val list: ArrayList<ShiftPlanPreview> = ArrayList<ShiftPlanPreview>()
            // find keeps only the first qualifying memo of each type. Memos with null or empty
            // content are skipped.
            val itemPublic = memo.find { it.type == MemoVisibility.MT_PUBLIC && it.content?.isNotEmpty() == true }
            if (itemPublic != null) {
                val shiftPlanPreviewPublic: ShiftPlanPreview = ShiftPlanPreview()
                shiftPlanPreviewPublic.day = itemPublic.targetDate
                shiftPlanPreviewPublic.type = ItemKind.NOTE_PUBLIC
                shiftPlanPreviewPublic.title = itemPublic.content
                shiftPlanPreviewPublic.editable = true
                list.add(shiftPlanPreviewPublic)
            }

            val itemPrivate = memo.find { it.type == MemoVisibility.MT_PRIVATE && it.content?.isNotEmpty() == true }
            if (itemPrivate != null) {
                val shiftPlanPreviewPublic = ShiftPlanPreview()
                shiftPlanPreviewPublic.day = itemPrivate.targetDate
                shiftPlanPreviewPublic.type = ItemKind.NOTE_PRIVATE
                shiftPlanPreviewPublic.title = itemPrivate.content
                shiftPlanPreviewPublic.editable = true
                list.add(shiftPlanPreviewPublic)
            }
            if (list.isEmpty()) {
                val shiftPlanPreviewEdit = ShiftPlanPreview()
                shiftPlanPreviewEdit.day = memo.first().targetDate
                shiftPlanPreviewEdit.type = ItemKind.EDIT
                shiftPlanPreviewEdit.editable = true
                list.add(shiftPlanPreviewEdit)
            }
            return list
        }

        fun getListMemoPlanPreviewShift(shift: Shift?,
                                        shiftNextDay: Shift?,
                                        memo: Memo?,
                                        currentDay: Date?,
                                        isRenew: Boolean?,
                                        canCreateShift: Boolean,
                                        canChangeMemo: Boolean): List<ShiftPlanPreview> {
            val list: ArrayList<ShiftPlanPreview> = ArrayList<ShiftPlanPreview>()
            // The current shift's summary always comes first, so the result is never empty.
            list.add(createShiftPlanPreviewFromShift(shift, currentDay))
            if (isRenew == true) {
                // The next-day summary falls back to currentDay only when shiftNextDay is null or
                // has no sessions. Otherwise it takes the shift's own date.
                list.add(createShiftPlanPreviewFromShift(shiftNextDay, currentDay))
            }
            memo?.let {
                if (!memo.publicNote.isNullOrEmpty()) {
                    val shiftPlanPreviewPublic: ShiftPlanPreview = ShiftPlanPreview()
                    shiftPlanPreviewPublic.day = memo.targetDate
                    shiftPlanPreviewPublic.type = ItemKind.NOTE_PUBLIC
                    shiftPlanPreviewPublic.title = memo.publicNote
                    // Public notes are editable only when canChangeMemo is true, while private
                    // notes below are always editable.
                    shiftPlanPreviewPublic.editable = canChangeMemo
                    list.add(shiftPlanPreviewPublic)
                }
                if (!memo.privateNote.isNullOrEmpty()) {
                    val shiftPlanPreviewPublic: ShiftPlanPreview = ShiftPlanPreview()
                    shiftPlanPreviewPublic.day = memo.targetDate
                    shiftPlanPreviewPublic.type = ItemKind.NOTE_PRIVATE
                    shiftPlanPreviewPublic.title = memo.privateNote
                    shiftPlanPreviewPublic.editable = true
                    list.add(shiftPlanPreviewPublic)
                }
                // A memo with both notes empty gets an EDIT item whatever canCreateShift says.
                if (memo.publicNote.isNullOrEmpty() && memo.privateNote.isNullOrEmpty()) {
                    val shiftPlanPreviewPublic: ShiftPlanPreview = ShiftPlanPreview()
                    shiftPlanPreviewPublic.day = memo.targetDate
                    shiftPlanPreviewPublic.type = ItemKind.EDIT
                    shiftPlanPreviewPublic.editable = true
                    list.add(shiftPlanPreviewPublic)
                }
            }
            // Without a memo, an EDIT item is added only when creation is allowed. For example, a
            // null memo, canCreateShift false and isRenew false give just the single summary item.
            if (memo == null && canCreateShift) {
                val shiftPlanPreviewEdit = ShiftPlanPreview()
                // The EDIT item is dated to the next day's shift when one is given, otherwise to
                // currentDay.
                shiftPlanPreviewEdit.day = shiftNextDay?.date ?: currentDay
                shiftPlanPreviewEdit.type = ItemKind.EDIT
                shiftPlanPreviewEdit.editable = true
                list.add(shiftPlanPreviewEdit)
            }
            return list
        }

        private fun getShortNameOfSession(session: Session?): String {
            // A null session or a null or blank shortName gives a fixed placeholder label.
            return if (session?.shortName.isNullOrBlank()) "なし" else session?.shortName!!
        }

        private fun getTextTimeOfSession(session: Session?): String {
            val from: String? = session?.startTime
            val to: String? = session?.endTime
            // Both times are needed. If either is missing the result is empty rather than a half
            // range.
            return if (from != null && to != null) "$from - $to" else ""
        }

        fun convertFromEntity(it: MemoEdit): ShiftPlanPreview {
            val shiftPlanPreview: ShiftPlanPreview = ShiftPlanPreview()
            // Any type other than MT_PUBLIC, including null, maps to NOTE_PRIVATE.
            shiftPlanPreview.type = if (it.type == MemoVisibility.MT_PUBLIC) {
                ItemKind.NOTE_PUBLIC
            } else {
                ItemKind.NOTE_PRIVATE
            }
            shiftPlanPreview.editable = true
            shiftPlanPreview.title = it.content
            shiftPlanPreview.day = it.targetDate
            return shiftPlanPreview
        }
    }
}
