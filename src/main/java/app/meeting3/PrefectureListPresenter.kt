/*
 * Backs a prefecture selection list: it loads prefectures, sorts pinned ones to the top, keeps the
 * list and shows it, and it turns pin taps into a request with the pin state flipped. Clicks are
 * forwarded to the view unchanged. Every request toggles a progress dialog and is tracked in a
 * composite that detachView disposes.
 */
package app.meeting3

import adapter.PrefectureAdapter
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import app.meeting4.PinnedPrefecture
import app.meeting4.Prefecture
import app.repository2.PrefectureRepositoryImpl as PrefectureRepository
import app.meeting.view.SelectionView

class PrefectureListPresenter : PrefectureAdapter.PrefectureListener {
    lateinit var prefectureRepos: PrefectureRepository
    private val disposables = CompositeDisposable()
    private var view: SelectionView? = null
    private var prefectureList = ArrayList<Prefecture>()

    // Orders pinned prefectures before unpinned ones
    class PinnedPrefectureComparator : Comparator<Prefecture> {
        override fun compare(lhs: Prefecture, rhs: Prefecture): Int {
            // The arguments are swapped so true sorts before false: with lhs pinned and rhs not,
            // compareValues(false, true) is negative and lhs comes first.
            return compareValues(rhs.pined, lhs.pined)
        }
    }

    private fun pinPrefecture(prefecture: PinnedPrefecture) {
        val disposable = prefectureRepos.fetchCount(prefecture)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe(
                        Consumer {
                            // Only a result equal to 200 updates the view; any other value is
                            // ignored without an error.
                            if (it == 200) {
                                view?.showSelectionName(prefecture.prefectureId)
                            }
                        },
                        Consumer { error ->
                            view?.showError(error)
                        })
        disposable.addTo(disposables)
    }

    override fun onPinItemListener(prefecture: Prefecture) {
        val params = PinnedPrefecture()
        params.prefectureId = prefecture.id
        // The request carries the opposite of the current state, so a pinned prefecture is sent
        // with pinned false.
        params.pinned = !prefecture.pined
        pinPrefecture(params)
    }

    override fun onClickItemListener(prefecture: Prefecture) {
        view?.showSelected(prefecture)
    }

    fun attachView(view: SelectionView) {
        this.view = view
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    fun loadPrefectures() {
        val disposable = prefectureRepos.fetchPrefectures()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe(Consumer {
                    val prefectures = it.prefectureList
                    // Lists of zero or one item are already ordered; sortWith on a MutableList is
                    // stable, so items keep their order within the pinned and unpinned groups.
                    if (prefectures.size > 1) {
                        prefectures.sortWith(PinnedPrefectureComparator())
                    }
                    prefectureList = it.prefectureList
                    view?.showSelectedList(prefectureList)
                },
                        Consumer { error ->
                            view?.showError(error)
                        })
        disposable.addTo(disposables)
    }
}
