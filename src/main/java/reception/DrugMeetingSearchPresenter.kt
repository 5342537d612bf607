/*
 * Drives a drug-meeting search screen. Keywords pushed through submitKeyword feed a switchMap
 * stream that replaces the result list with page 0, and loadMore appends further pages of 20. A
 * separate lookup, by code and then by name, adds a single drug to the selection. The result list
 * and the selection (at most five entries) are shared by all of these paths, and each arriving
 * result re-marks list rows whose id is selected. attachView should come first, and restoreState
 * must run to start the keyword stream; detachView disposes running requests.
 */
package reception

import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.reception.Drug
import jp.syvemex.app.domain.model.reception.DrugMeeting
import logging.Logger
import app.reception.view.DrugMeetingListView
import app.di.factory.DrugSearchRepository
import app.util.AppEnvironment

class DrugMeetingSearchPresenter {
    /**
     * Set from outside before any search runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getListDrugMeetingUserCase: DrugSearchRepository
    private var view: DrugMeetingListView? = null
    /**
     * Position in selectedMeetings chosen by removeSelectedMatching; as a field it keeps its value
     * between calls.
     */
    private var removeIndex = 0
    /**
     * Zero-based page of the current keyword; reset to 0 by each new keyword and raised by
     * loadMore.
     */
    private var page = 0
    /**
     * Holds the latest keyword and replays it to each new subscriber, so a resubscription reruns
     * the last search at once.
     */
    private val keywordSubject: BehaviorSubject<String> = BehaviorSubject.create()

    private val disposables = CompositeDisposable()

    /**
     * Rows shown in the list, in arrival order across pages.
     */
    private val drugMeetings = ArrayList<DrugMeeting>()
    /**
     * Chosen meetings, capped at five by addSelected and toggleSelection; getSelectedMeetings
     * returns this same list.
     */
    private val selectedMeetings = ArrayList<DrugMeeting>()
    private var currentKeyword = ""

    private fun finishLoading() {
        view?.setProgressVisible(false)
        view?.hideSuggestions()
    }

    /**
     * Fallback after a failed loadMore: requests the same, already incremented page with the
     * unfiltered search and appends what comes back; progress and suggestions are hidden on
     * success or error.
     */
    private fun loadDrugMeetings() {
        val observable: Observable<List<DrugMeeting>> = getListDrugMeetingUserCase.searchDrugMeetings(currentKeyword, page, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { finishLoading() }

        val disposable: Disposable = observable.subscribe(
            { result: List<DrugMeeting> -> this.onDrugMeetingsLoaded(result) },
            { throwable: Throwable -> this.onDrugMeetingsError(throwable) },
        )
        disposable addTo disposables
    }

    /**
     * Appends rather than replaces, because it handles a further page.
     */
    private fun onDrugMeetingsLoaded(result: List<DrugMeeting?>?) {
        drugMeetings.addAll(result as Collection<DrugMeeting>)
        markCheckedMeetings()
        view?.showDrugList(drugMeetings)
    }

    private fun onDrugMeetingsError(throwable: Throwable) {
        view?.handleError(throwable)
    }

    /**
     * Unchecks every list row whose id equals the selected entry at removeIndex, then drops that
     * entry and redraws both lists. For example, with three selected and removeIndex 1, the second
     * entry's rows are unchecked and two entries remain.
     */
    private fun removeSelectedAt(removeIndex: Int, list: ArrayList<DrugMeeting>) {
        for (i in 0 until list.size) {
            if (list.get(i).id == selectedMeetings.get(removeIndex).id) {
                list.get(i).isChecked = false
            }
        }
        selectedMeetings.removeAt(removeIndex)
        view?.showProductLists(list, selectedMeetings)
    }

    /**
     * Adds a meeting found by lookup; when the lookup gave none, a bare DrugMeeting carrying only
     * the typed name is used. A sixth entry is refused with an error message instead.
     */
    private fun addSelected(name: String, drug: DrugMeeting?) {
        if (selectedMeetings.size == 5) {
            view?.showErrorMessage(true)
            return
        }
        var drugMeeting = drug
        if (drugMeeting == null) {
            drugMeeting = DrugMeeting()
            drugMeeting.productName = name
        }
        drugMeeting.isChecked = true
        selectedMeetings.add(drugMeeting)
        view?.showSelectedDrugs(selectedMeetings, true)
    }

    /**
     * Removes the last selected entry whose id matches the row at index.
     */
    private fun removeSelectedMatching(index: Int, meetings: ArrayList<DrugMeeting>) {
        for (i in selectedMeetings.indices) {
            if (selectedMeetings[i].id == meetings[index].id) {
                removeIndex = i
            }
        }
        selectedMeetings.removeAt(removeIndex)
    }

    /**
     * Flips the check of one row. With fewer than five selected it adds or removes the row; with
     * five it only allows unchecking, so tapping an unchecked row then does nothing. Out-of-range
     * indexes are ignored.
     */
    private fun toggleSelection(index: Int) {
        if (index < 0 || drugMeetings.size <= index) {
            return
        }
        val drug = drugMeetings[index]
        if (selectedMeetings.size == 5 && drug.isChecked) {
            drug.isChecked = !drug.isChecked
            removeSelectedMatching(index, drugMeetings)
        } else if (selectedMeetings.size < 5) {
            drug.isChecked = !drug.isChecked
            if (drug.isChecked) {
                selectedMeetings.add(drugMeetings[index])
            } else {
                removeSelectedMatching(index, drugMeetings)
            }
        }
    }

    private fun showSearchStart() {
        view?.showProgressDialog(true)
    }

    private fun hideSearchProgress() {
        view?.showProgressDialog(false)
    }

    /**
     * Converts the looked-up entity when present; a null drugMeeting makes addSelected build one
     * from the keyword.
     */
    private fun onDrugSearched(keyword: String, result: Drug) {
        val drug = result.drugMeeting
        addDrugMeeting(keyword, if (drug != null) DrugMeeting.CREATOR.convertFromEntity(drug) else null)
    }

    /**
     * Name lookup, reached only when the code lookup fails; an empty keyword starts no request.
     */
    private fun fetchAndAddDrug(keyword: String) {
        if (keyword.isEmpty()) return

        val observable: Observable<Drug> =
            getListDrugMeetingUserCase.findDrugByName(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showFetchStart() }
                .doFinally { hideFetchProgress() }

        val disposable: Disposable = observable.subscribe(
            { result: Drug -> this.onDrugSearched(keyword, result) },
            { throwable: Throwable -> this.onDrugFetchError(throwable) },
        )
        disposable addTo disposables
    }

    // Helper methods for fetchAndAddDrug method
    private fun showFetchStart() {
        view?.showProgressDialog(true)
    }

    private fun hideFetchProgress() {
        view?.showProgressDialog(false)
    }

    private fun onDrugFetchError(throwable: Throwable) {
        view?.handleError(throwable)
    }

    // Helper method to add drug meeting; a selected meeting with the same name or kana is not added twice
    private fun addDrugMeeting(keyword: String, drug: DrugMeeting?) {
        var match: DrugMeeting? = null
        for (meeting in selectedMeetings) {
            if (meeting.productName.equals(keyword, true) ||
                meeting.productNameKana.equals(keyword, true)
            ) {
                match = meeting
                break
            }
        }
        if (selectedMeetings.isEmpty() || match == null) {
            addSelected(keyword, drug)
        } else {
            view?.showErrorMessage(selectedMeetings.size == 5)
        }
    }

    /**
     * Rows are new objects after each load, so their checks are restored from the selection by id;
     * only selected entries still flagged as checked count.
     */
    private fun markCheckedMeetings() {
        for (other in selectedMeetings) {
            for (listIndex in drugMeetings) {
                if (other.isChecked && other.id == listIndex.id) {
                    listIndex.isChecked = true
                }
            }
        }
    }


    /**
     * Restarts the keyword stream after the filtered one ended with an error; since keywordSubject
     * replays its last value, the failed keyword is searched again right away with the unfiltered
     * search.
     */
    private fun onFirstPageError(throwable: Throwable?) {
        subscribeKeywordSearch()
    }

    /**
     * Unlike the stream from restoreState, errors are caught per keyword: they are logged and
     * shown, then swallowed, so later keywords keep working.
     */
    private fun subscribeKeywordSearch() {
        val observable: Observable<List<DrugMeeting>> = keywordSubject
            .switchMap { keyword: String ->
                this.currentKeyword = keyword
                // Each keyword starts over from page 0, and switchMap drops the reply to any
                // earlier keyword.
                this.page = 0
                getListDrugMeetingUserCase.searchDrugMeetings(keyword, page, 20)
                    .subscribeOn(AppEnvironment.instance.computationScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { throwable: Throwable -> this.logKeywordError(throwable) }
                    .onErrorResumeNext(Observable.empty<List<DrugMeeting>>())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable: Disposable = observable.subscribe(
            { result: List<DrugMeeting> -> this.onKeywordResults(result) },
            { throwable: Throwable -> this.logKeywordError(throwable) })
        disposable addTo disposables
    }

    private fun logKeywordError(throwable: Throwable) {
        Logger.log(throwable)
        view?.handleError(throwable)
    }

    /**
     * Replaces the list with page 0 of a new keyword.
     */
    private fun onKeywordResults(result: List<DrugMeeting>) {
        drugMeetings.clear()
        drugMeetings.addAll(result)
        markCheckedMeetings()
        view?.showDrugList(drugMeetings)
    }

    private fun onMoreResults(result: List<DrugMeeting>) {
        drugMeetings.addAll(result)
        markCheckedMeetings()
        view?.showDrugList(drugMeetings)
        view?.setProgressVisible(false)
        view?.hideSuggestions()
    }

    /**
     * Feeds the keyword stream; nothing is searched until restoreState has subscribed.
     */
    fun submitKeyword(keySearch: String) {
        keywordSubject.onNext(keySearch)
    }

    /**
     * The index refers to selectedMeetings. With no list loaded there are no rows to uncheck, so
     * the entry is just removed.
     */
    fun removeSelectedItem(index: Int) {
        if (drugMeetings.isEmpty()) {
            selectedMeetings.removeAt(index)
            view?.showSelectedDrugs(selectedMeetings)
        } else {
            removeSelectedAt(index, drugMeetings)
        }
    }

    fun toggleItem(index: Int) {
        toggleSelection(index)
        view?.showProductLists(drugMeetings, selectedMeetings)
    }

    /**
     * Looks the term up by code first; onDrugSearchError retries it by name.
     */
    fun searchDrugByName(nameDrugs: String) {
        if (nameDrugs.isEmpty()) return

        val observable: Observable<Drug> = getListDrugMeetingUserCase.findDrugByCode(nameDrugs).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { showSearchStart() }.doFinally { hideSearchProgress() }

        val disposable: Disposable = observable.subscribe(
            { result: Drug -> this.onDrugSearched(nameDrugs, result) },
            { throwable: Throwable -> this.onDrugSearchError(nameDrugs, throwable) },
        )
        disposable addTo disposables
    }

    // Falls back to the other lookup when this one fails
    private fun onDrugSearchError(keyword: String, throwable: Throwable) {
        fetchAndAddDrug(keyword)
    }

    fun attachView(view: DrugMeetingListView) {
        this.view = view
    }

    /**
     * Disposes every running request and keyword stream; the container stays reusable, so later
     * calls can add new ones.
     */
    fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * A null bundle or a nonempty saved list redraws the selection; an empty saved list skips it.
     * Saved entries are appended to any already held. The filtered stream subscribed here has no
     * per-keyword error handling, so its first error ends it and onFirstPageError switches to
     * subscribeKeywordSearch.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        val savedMeetings = savedInstanceState?.getParcelableArrayList<DrugMeeting>("KEY_LIST_PRODUCT_SELECT")
        if (savedMeetings == null || savedMeetings.size != 0) {
            if (savedMeetings != null) {
                selectedMeetings.addAll(savedMeetings)
            }
            view?.showSelectedDrugs(selectedMeetings)
        }

        val observable: Observable<List<DrugMeeting>> = keywordSubject
            .switchMap { keyword: String ->
                this.currentKeyword = keyword
                this.page = 0
                getListDrugMeetingUserCase.searchDrugMeetingsFiltered(keyword, page, "", 20)
                    .subscribeOn(AppEnvironment.instance.computationScheduler)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable: Disposable = observable.subscribe(
            { result: List<DrugMeeting> -> this.onKeywordResults(result) },
            { throwable: Throwable -> this.onFirstPageError(throwable) })
        disposable addTo disposables
    }

    fun getSelectedMeetings(): ArrayList<DrugMeeting> {
        return selectedMeetings
    }

    fun loadMore() {
        // The keyword is captured before the request, so a reply arriving after the keyword
        // changed is dropped and only the loading indicators are cleared. For example, page 2 of
        // one keyword returning after another was typed is not appended to the new list.
        page++
        val keyword = currentKeyword
        val observable: Observable<List<DrugMeeting>> =
            getListDrugMeetingUserCase.searchDrugMeetingsFiltered(currentKeyword, page, "", 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { view?.setProgressVisible(true) }

        val disposable: Disposable = observable.subscribe(
            { result: List<DrugMeeting> -> if (keyword == currentKeyword) this.onMoreResults(result) else finishLoading() },
            { throwable: Throwable -> if (keyword == currentKeyword) this.onLoadMoreError(throwable) else finishLoading() })
        disposable addTo disposables
    }

    /**
     * Retries the failed page through loadDrugMeetings without advancing page again.
     */
    private fun onLoadMoreError(throwable: Throwable?) {
        loadDrugMeetings()
    }

    companion object {
    }
}
