/*
 * Holds a shift request suggestion as a mutable model with header fields, five optional plan
 * groups and two item lists. convertFromEntity builds it from a ShiftRequestDetail, and
 * convertToEntity flattens only the ids and the five plan groups into a ShiftRequestSummary.
 * listSuggestion derives a fresh list of ItemActions flags from the change flags and the groups
 * that are set to display. writeToParcel and ParcelCreator must agree on one field order, with a
 * presence flag before each nullable value. clone copies the model, cloning the nested groups and
 * every list element so that later edits to the copy stay apart from the original.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.model.base.ItemActions
import util.AppContext
import util.DateUtils3
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestDetail
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestSummary

/**
 * Every field is optional and defaults to null, except the two item lists, which default to empty
 * lists, so Suggestion() gives a blank model that the converters, clone and the parcel reader then
 * fill.
 */
class Suggestion(
    var departmentId: String? = null,
    var version: Int? = null,
    var isNoteChange: Boolean? = null, // Note Edited
    var isTimeChange: Boolean? = null, // Time Edited
    var suggestionId: String? = null,
    var shiftRequestId: String? = null,
    var startMonth: Date? = null,
    var endMonth: Date? = null,
    var requestPeriodEndDate: Date? = null,
    var departmentName: String? = null,
    var note: String? = null,
    var dayOffs: DayOff? = null,
    var nightShiftNGs: NightShiftNG? = null,
    var nightShiftSuggests: NightShiftSuggest? = null,
    var otherPlans: OtherPlan? = null,
    var workPlans: WorkPlan? = null,
    var offWorkItems: ArrayList<OffWorkItem> = arrayListOf(),
    var outHospitalItems: ArrayList<OutHospitalItem> = arrayListOf()
) : Parcelable, Cloneable {

    /**
     * Built anew on every read, so changes to the flags or groups show up the next time it is
     * read, and edits to the returned list have no effect on the model.
     */
    val listSuggestion: ArrayList<ItemActions>
        get() {
            // The entries with codes 0 and 1 are always present, even with no groups set; a null
            // change flag counts as false, so a model with every field null still yields two
            // entries with update false.
            val items = arrayListOf(
                ItemActions(0).also { it.update = isTimeChange ?: false },
                ItemActions(1).also { it.update = isNoteChange ?: false }
            )

            //1. 休み希望
            dayOffs?.let {
                // A group adds its entry only when it is non-null and isDisplay is true, and it
                // copies that group's add and delete flags; codes 2 to 6 keep the order of the
                // checks below, so with only workPlans displayed the list holds codes 0, 1 and 5.
                if (it.isDisplay) items.add(ItemActions(2).also { _item ->
                    _item.add = it.add
                    _item.delete = it.delete
                })
            }
            //2. 深夜勤務不可日
            nightShiftNGs?.let {
                if (it.isDisplay) items.add(ItemActions(3).also { _item ->
                    _item.add = it.add
                    _item.delete = it.delete
                })
            }
            //3. 深夜勤希望
            nightShiftSuggests?.let {
                if (it.isDisplay) items.add(ItemActions(4).also { _item ->
                    _item.add = it.add
                    _item.delete = it.delete
                })
            }
            //4. 勤務希望
            workPlans?.let {
                if (it.isDisplay) items.add(ItemActions(5).also { _item ->
                    _item.add = it.add
                    _item.delete = it.delete
                })
            }

            //5. 勤務希望（その他）
            otherPlans?.let {
                if (it.isDisplay) items.add(ItemActions(6).also { _item ->
                    _item.add = it.add
                    _item.delete = it.delete
                })
            }

            return items
        }

    companion object {

        /**
         * Header fields and groups are mapped one by one; departmentId is not read from the entity
         * here, so it stays null.
         */
        fun convertFromEntity(entity: ShiftRequestDetail): Suggestion {
            return Suggestion().apply {
                this.suggestionId = entity.suggestionId
                this.shiftRequestId = entity.shiftRequestId

                // A null or empty month string leaves the date null rather than passing an empty
                // string to the parser; the month fields use the pattern from the string resource.
                if (!entity.startMonth.isNullOrEmpty()) {
                    this.startMonth = DateUtils3.parseDate(entity.startMonth!!,  AppContext.getString(R.string.ISO_8601_DATE_MONTH_FORMAT))
                }
                if (!entity.endMonth.isNullOrEmpty()) {
                    this.endMonth = DateUtils3.parseDate(entity.endMonth!!,  AppContext.getString(R.string.ISO_8601_DATE_MONTH_FORMAT))
                }
                if (!entity.requestPeriodEndDate.isNullOrEmpty()) {
                    // The period end date is parsed with a fixed pattern that includes the time
                    // and a zone offset, unlike the two month fields above.
                    this.requestPeriodEndDate = DateUtils3.parseDate(entity.requestPeriodEndDate!!,  "yyyy-MM-dd'T'HH:mm:ssZZ")
                }
                this.version = entity.version
                this.isNoteChange = entity.isNoteChange
                this.isTimeChange = entity.isTimeChange
                this.departmentName = entity.departmentName
                this.note = entity.note
                // day offs
                entity.dayOffs?.let { this.dayOffs = DayOff.convertFromEntity(it) }
                // nightneg
                entity.nightShiftNGs?.let { this.nightShiftNGs = NightShiftNG.convertFromEntity(it) }
                // night sug
                entity.nightShiftSuggests?.let { this.nightShiftSuggests = NightShiftSuggest.convertFromEntity(it) }
                // other plans and work plans
                entity.otherPlans?.let { this.otherPlans = OtherPlan.convertFromEntity(it) }
                // A missing group in the entity leaves the matching field null, which later hides
                // its entry in listSuggestion.
                entity.workPlans?.let { this.workPlans = WorkPlan.convertFromEntity(it) }

                // Each list is reset to a fresh empty list, so a null list in the entity gives an
                // empty list rather than null.
                this.offWorkItems = arrayListOf()
                entity.offWorkItems?.forEach {
                    this.offWorkItems.add(OffWorkItem.convertFromEntity(it))
                }
                this.outHospitalItems = arrayListOf()
                entity.outHospitalItems?.forEach {
                    this.outHospitalItems.add(OutHospitalItem.convertFromEntity(it))
                }
            }
        }

        /**
         * Copies the ids, departmentId and the items of each of the five groups; the dates, note,
         * change flags and the two item lists are not copied.
         */
        fun convertToEntity(suggestion: Suggestion): ShiftRequestSummary {
            return ShiftRequestSummary().apply {
                this.suggestionId = suggestion.suggestionId
                this.version = suggestion.version
                this.shiftRequestId = suggestion.shiftRequestId
                this.departmentId = suggestion.departmentId

                // Each target list is assigned before it is filled, so the non-null assertions
                // inside the lambdas hold, and a null group or a null item list gives an empty
                // list rather than null.
                this.dayOffs = arrayListOf()
                suggestion.dayOffs?.let { dayOff ->
                    dayOff.dayOffItems?.map { this.dayOffs!!.add(DayOffItem.convertToEntity(it))}
                }
                this.nightShiftNGs = arrayListOf()
                suggestion.nightShiftNGs?.let { nightNg ->
                    nightNg.shiftNGItems?.forEach { this.nightShiftNGs!!.add(NightShiftNGItem.convertToEntity(it))}
                }
                this.nightShiftSuggests = arrayListOf()
                suggestion.nightShiftSuggests?.let { nightSuggest ->
                    nightSuggest.shiftSuggestItems?.forEach { this.nightShiftSuggests!!.add(NightShiftSuggestItem.convertToEntity(it))}
                }
                this.workPlans = arrayListOf()
                suggestion.workPlans?.let { workPlan ->
                    workPlan.workPlanItems?.forEach { this.workPlans!!.add(WorkPlanItem.convertToEntity(it))}
                }
                this.otherPlans = arrayListOf()
                suggestion.otherPlans?.let { otherPlan ->
                    otherPlan.otherPlanItems?.forEach { this.otherPlans!!.add(OtherPlanItem.convertToEntity(it))}
                }
            }
        }

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Suggestion> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Must write fields in the exact order that ParcelCreator reads them; adding, removing or
     * reordering a field here without the same change there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(this.departmentId)

        // Nullable values are written as a flag followed by the value: a null version writes just
        // 0, and version 3 writes 1 then 3.
        if (this.version == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.version!!)
        }
        if (this.isNoteChange == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // Booleans take two ints when present, so true writes 1,1, false writes 1,0 and null
            // writes a single 0.
            dest.writeInt(if (this.isNoteChange!!) 1 else 0)
        }
        if (this.isTimeChange == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(if (this.isTimeChange!!) 1 else 0)
        }

        dest.writeString(this.suggestionId)
        dest.writeString(this.shiftRequestId)
        // Dates go through writeSerializable, which also handles null, so they need no flag of
        // their own.
        dest.writeSerializable(this.startMonth)
        dest.writeSerializable(this.endMonth)
        dest.writeSerializable(this.requestPeriodEndDate)
        dest.writeString(this.departmentName)
        dest.writeString(this.note)
        if (this.dayOffs == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // Each group writes its own fields after the flag, and the reader hands the same
            // position in the parcel to that group's CREATOR.
            this.dayOffs?.writeToParcel(dest, flags)
        }
        if (this.nightShiftNGs == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.nightShiftNGs?.writeToParcel(dest, flags)
        }
        if (this.nightShiftSuggests == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.nightShiftSuggests?.writeToParcel(dest, flags)
        }
        if (this.otherPlans == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.otherPlans?.writeToParcel(dest, flags)
        }
        if (this.workPlans == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.workPlans?.writeToParcel(dest, flags)
        }
        // Each list is written as its size followed by that many parcelables, and the reader uses
        // the size as its loop count.
        dest.writeInt(this.offWorkItems.size)
        this.offWorkItems.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(this.outHospitalItems.size)
        this.outHospitalItems.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(source: Parcel): Suggestion {
            // The arguments are evaluated left to right in the order of the constructor
            // parameters, which matches the write order; the flag read in each conditional decides
            // whether the next read belongs to that field.
            return Suggestion(
                source.readString(), // departmentId

                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readSerializable() as Date?,
                source.readSerializable() as Date?,
                source.readSerializable() as Date?,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else DayOff.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else NightShiftNG.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else NightShiftSuggest.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else OtherPlan.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else WorkPlan.CREATOR.createFromParcel(source),
                ArrayList<OffWorkItem>().apply {
                    // Reads exactly the count written before the items, and loads each element
                    // with this class's class loader.
                    repeat(source.readInt()) {
                        add(source.readParcelable(Suggestion::class.java.classLoader)!!)
                    }
                },
                ArrayList<OutHospitalItem>().apply {
                    repeat(source.readInt()) {
                        add(source.readParcelable(Suggestion::class.java.classLoader)!!)
                    }
                }
            )
        }

        /**
         * Required by Parcelable.Creator; it returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Note: Remember update this method when a new field is added to the model
     */
    public override fun clone(): Suggestion {
        // Strings, numbers, flags and Date fields are assigned directly, while the groups and the
        // two lists are rebuilt from clones of their parts.
        return Suggestion().apply {
            departmentId = this@Suggestion.departmentId
            suggestionId = this@Suggestion.suggestionId
            shiftRequestId = this@Suggestion.shiftRequestId
            startMonth = this@Suggestion.startMonth
            endMonth = this@Suggestion.endMonth
            requestPeriodEndDate = this@Suggestion.requestPeriodEndDate
            version = this@Suggestion.version
            isNoteChange = this@Suggestion.isNoteChange
            isTimeChange = this@Suggestion.isTimeChange
            departmentName = this@Suggestion.departmentName
            note = this@Suggestion.note
            dayOffs = this@Suggestion.dayOffs?.clone()
            nightShiftNGs = this@Suggestion.nightShiftNGs?.clone()
            nightShiftSuggests = this@Suggestion.nightShiftSuggests?.clone()
            otherPlans = this@Suggestion.otherPlans?.clone()
            workPlans = this@Suggestion.workPlans?.clone()

            // New lists are created before copying, so adding to or removing from the copy's lists
            // never changes the original's lists.
            offWorkItems = arrayListOf()
            outHospitalItems = arrayListOf()
            this@Suggestion.offWorkItems.forEach {
                offWorkItems.add(it.clone())
            }
            this@Suggestion.outHospitalItems.forEach {
                outHospitalItems.add(it.clone())
            }
        }
    }
}
