/*
 * Fetches groups on an IO thread and delivers them to a GroupSelectionView on the main thread,
 * with a loading indicator around the request and errors sent to showError.
 */
package app.calendar.presenter

import app.view.GroupSelectionView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import app.calendar3.GroupListUseCase
import io.reactivex.disposables.CompositeDisposable

/**
 * 外部グループ選択のプレゼンター
 *
 * @property view GroupSelectionView
 */
class OuterGroupPresenter {
    private var view: GroupSelectionView? = null
    private val disposables = CompositeDisposable()

    lateinit var getOuterGroupsUC: GroupListUseCase

    fun attachView(view: GroupSelectionView) {
        this.view = view
    }

    fun detachView() {
        view = null
        // dispose, unlike clear, leaves the container disposed, so a load started after this is
        // cancelled as soon as it is added.
        disposables.dispose()
    }

    fun loadOuterGroups(typeParam: String?) {
        getOuterGroupsUC.fetchGroups()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showLoading(true)
            }.doFinally {
                view?.showLoading(false)
            }
            .subscribe({
                // An empty list shows nothing, though doFinally still hides the loading indicator.
                if (it.isNotEmpty()) {
                    view?.showGroupSelection(it, typeParam)
                }
            }, {
                view?.let { v ->
                    v.showError(it)
                }
            }).addTo(disposables)
    }

}
