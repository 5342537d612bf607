/*
 * Turns the launching activity's intent extras into calls on a DrugListFragmentView set beforehand
 * through setView; if no view is set, the safe calls drop them. The image list extra becomes a
 * flat list of image strings, which is shown with a start position and drug info. Two string
 * extras trigger the error message and the empty state.
 */
package app.drug.search

import android.app.Activity
import app.drug.search2.DrugImageInfo
import app.drugsearch.view.DrugListFragmentView
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.copyList

class DrugImagePresenter {
    private var view: DrugListFragmentView? = null
    private val disposables = CompositeDisposable()

    fun setView(view: DrugListFragmentView) {
        this.view = view
    }

    fun readIntentExtras(activity: Activity) {
        activity.intent?.let { it ->
            it.getSerializableExtra("DRUG_LIST_IMAGES")?.let { extras ->
                val images = mutableListOf<String>()
                // Defaults to 0 when the intent has no position extra.
                val position = it.getIntExtra("DRUG_IMAGE_POSITION", 0)
                val drugInfo = it.getSerializableExtra("DRUG_INFO") as DrugImageInfo
                val areas = (extras as? java.util.ArrayList<*>)
                    ?.mapNotNull { it ->
                        it as? DrugImageInfo
                    }
                    ?.copyList() ?: mutableListOf()
                // Each entry adds its drugImage and then its drugImagePack, skipping nulls. Two
                // entries with both fields set give four strings in that order.
                areas.forEach { area ->
                    area.drugImage?.let(images::add)
                    area.drugImagePack?.let(images::add)
                }
                view?.showDrugList(position, images, drugInfo)
            }
            it.getStringExtra("ANTIBACTERIAL_IMAGE")?.let { result ->
                view?.showErrorMessage(result)
            }
            // The guide extra carries its own key as the flag value
            it.getStringExtra("ANTIBACTERIAL_GUIDE_IMAGE")?.let { result ->
                if (result == "ANTIBACTERIAL_GUIDE_IMAGE") {
                    view?.showEmptyState()
                }
            }
        }
    }

}
