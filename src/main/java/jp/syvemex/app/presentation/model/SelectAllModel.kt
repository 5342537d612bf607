package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable
import app.constants.HashHelper
import java.util.ArrayList

/**
 * Model for select all item
 */
class SelectAllModel : SelectModel {

    var checked = false

    private var titleAll = ""

    override val title: String
        get() = titleAll

    override var isCheck: Boolean
        get() = checked
        set(check) {
            this.checked = check
        }

    constructor()

    /**
     * Reads nothing from the parcel, matching writeToParcel writing nothing; title and checked
     * state reset to defaults after unparceling.
     */
    constructor(parcel: Parcel) : this()

    constructor(titleAll: String) : this() {
        this.titleAll = titleAll
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Any two select-all items compare equal regardless of title or checked state.
        if (other is SelectAllModel) {
            return true
        }
        return super.equals(other)
    }

    /**
     * Hash depends on checked and titleAll while equals ignores them, so two equal select-all
     * items can hash differently.
     */
    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = HashHelper.hashMultiplier() * result + titleAll.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<SelectAllModel> {
        override fun createFromParcel(parcel: Parcel): SelectAllModel {
            return SelectAllModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectAllModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Always false for the select-all item.
     */
    override fun instanceList(model: ArrayList<String>) = false
}
