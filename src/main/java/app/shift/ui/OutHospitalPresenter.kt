/*
 * Passes the out-hospital items stored in a Bundle to the attached view. It does nothing when the
 * bundle or list is missing or the list is empty, and detachView stops further view calls.
 */
package app.shift.ui

import android.os.Bundle
import app.shift.view.ShiftBaseView
import jp.syvemex.app.domain.model.shift.OutHospitalItem

class OutHospitalPresenter {

    private var view: ShiftBaseView? = null

    fun setView(view: ShiftBaseView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun loadOutHospitalItems(bundle: Bundle?) {
        bundle?.let {
            val list: ArrayList<OutHospitalItem> = it.getParcelableArrayList("ap8006_key_list_out_hospital_item")
                    ?: return
            if (list.isNotEmpty()) {
                view?.showSelectModels(list)
            }
        }
    }
}
