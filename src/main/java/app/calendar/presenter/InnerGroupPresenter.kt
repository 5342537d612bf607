/*
 * Fetches the group list on the io scheduler and hands it, together with the caller's keyword, to
 * the view on the main thread, showing a loading indicator meanwhile. attachView must come first
 * for results to reach a view, and detachView disposes pending loads.
 */
package app.calendar.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addDisposable
import javax.inject.Inject
import app.calendar3.GroupLoader
import app.view.GroupListView

class InnerGroupPresenter {

	private var view: GroupListView? = null

	@Inject
	lateinit var getInnerGroupsUC: GroupLoader

	private val disposables = io.reactivex.disposables.CompositeDisposable()

	fun attachView(view: GroupListView) {
		this.view = view
	}

	fun detachView() {
		disposables.dispose()
		this.view = null
	}

	fun loadInnerGroups(keyword: String) {

		addDisposable(
			getInnerGroupsUC.loadGroups()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { view?.showLoading(true) }
				.doFinally { view?.showLoading(false) }
				.subscribe(
					{
						// An empty list is not passed on, so the view keeps its previous content.
						if (it.isNotEmpty())
							view?.showGroups(it, keyword)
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
