package app.calendar.presenter

import jp.syvemex.app.common.extension.addDisposable
import javax.inject.Inject
import app.calendar3.StaffListUseCase
import app.view.StaffSearchView

/**
 * Presenter for managing the staff list.
 */
class StaffListPresenter2 {

	@Inject
	lateinit var getStaffUC: StaffListUseCase
	private var view: StaffSearchView? = null
	private val disposables = z7.b_2()

	fun attachView(view: StaffSearchView) {
		this.view = view
	}

	fun detachView() {
		// Subscriptions are dropped before the view is cleared, so no callback still queued can
		// reach a detached view; callbacks already guard with view?.
		disposables.e()
		this.view = null
	}

	fun loadStaff(keyword: String){
		addDisposable(
			getStaffUC.fetchStaffs()
				.I0(u8.a_2.c())
				.n0(y7.b_2.c())
				.N { view?.showLoading(true) }
				.G { view?.showLoading(false) }
				.E0(
					{ staffList ->
						if(staffList.isNotEmpty()){
							view?.showStaffSearch(staffList, keyword)
						}
					},
					{ error ->
						view?.showError(error)
					}
				)
			,
			disposables
		)
	}

}
