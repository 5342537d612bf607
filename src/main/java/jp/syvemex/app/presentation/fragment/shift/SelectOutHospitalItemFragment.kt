/*
 * Provides a selection list of out-hospital items on top of BaseSelectFragment, with mode 1 and no
 * select-all option. The presenter is attached in onCreate, loads items from the launching
 * activity's extras once the view exists, and is detached in onDestroy before the base teardown.
 * Leaving through the back arrow confirms the selection before finishing.
 */
package jp.syvemex.app.presentation.fragment.shift

import android.os.Bundle
import android.view.View

import app.shift.view.ShiftBaseView

import app.di.FragmentNavigator

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.common.BaseSelectFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.shift.ui.OutHospitalPresenter

class SelectOutHospitalItemFragment : BaseSelectFragment(), ShiftBaseView {

	@Inject lateinit var presenter: OutHospitalPresenter

	override fun inject(appComponent: FragmentNavigator) {
		appComponent.showSelectOutHospitalItem(this)
	}

	override fun getSelectionMode(): Int = 1

	override fun hasSelectAll(): Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		presenter.setView(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Extras may be null when the activity was started without any; the presenter receives
		// them as they are.
		presenter.loadOutHospitalItems(activity!!.intent.extras)
	}

	override fun onDestroy() {
		presenter.detachView()
		super.onDestroy()
	}

	override fun setupHeaderBar(headerBar: CommonToolbar) {
		headerBar.run {
			setTitleText(R.string.AP8006_SELECT_OUT_HOSPITAL_ITEM_TITLE)
			setNavigationIcon(R.drawable.ic_arrow_back_orange)
			setNavigationOnClickListener {
				// Confirms the selection before finishing, so the result is set while the activity
				// is still active.
				confirmSelection()
				activity?.finish()
			}
			inflateMenu(R.menu.select_out_hospital_item_menu)
			// Returns true for every item, so menu clicks are consumed without any further action
			// here.
			setOnMenuItemClickListener {
				true
			}
			this@SelectOutHospitalItemFragment.updateHeaderBarIfNeeded(this)
		}
	}
}
