/*
 * Fetches the staff list on the io scheduler and passes it, with the caller's keyword, to the view
 * on the main thread, showing a loading indicator while the request runs. Errors go to showError.
 * The view is held only between attachView and detachView, and detachView also disposes running
 * requests.
 */
package app.calendar.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addDisposable
import javax.inject.Inject
import app.calendar3.StaffListUseCase
import app.view.StaffSearchView

/**
 * Presenter for managing the staff list.
 */
class SelectStaffCalendarPresenter {

	@Inject
	lateinit var getStaffUC: StaffListUseCase
	private var view: StaffSearchView? = null
	private val disposables = io.reactivex.disposables.CompositeDisposable()

	fun attachView(view: StaffSearchView) {
		this.view = view
	}

	fun detachView() {
		disposables.dispose()
		this.view = null
	}

	fun loadStaff(keyword: String){
		addDisposable(
			getStaffUC.fetchStaffs()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { view?.showLoading(true) }
				.doFinally { view?.showLoading(false) }
				.subscribe(
					{ staffList ->
						if(staffList.isNotEmpty()){
							// Only a non-empty list reaches the view. An empty result leaves what
							// it already shows.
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
