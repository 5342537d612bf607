/*
 * Drives a doctor search screen: it holds the free-text query, a structured search condition and
 * the result list, and sends pages of 20 results, loading indicators and errors to an attached
 * view. Condition changes, text changes and pin toggles all go through loadDoctors. loadDoctors
 * filters responses by data source, computes a DiffUtil diff for first pages and records whether
 * another page may follow. Search history is saved and loaded through two separate loaders.
 * onAttach must come first for results to reach the view, and onDettach disposes every
 * subscription held in one CompositeDisposable.
 */
package app.meeting3

import androidx.recyclerview.widget.DiffUtil
import app.adapter.meeting.SearchMrAdapter
import app.content.DrProfileDiffCallback
import app.content.change.Quad
import app.domain.helpers.CollectionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.copyList as wrapList
import app.interactor.DoctorSearchUseCase
import app.interactor.EntityListLoader
import app.interactor.MrRequester
import app.interactor.TextSearchLoader
import app.meeting.model.SearchHistory
import app.meeting.view.SearchMrView
import app.util.AppEnvironment
import java.util.Calendar
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.meeting.DrProfile
import jp.syvemex.app.presentation.model.SearchMrCondition
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class SearchMrPresenter : SearchMrAdapter.SearchMrListener {

    lateinit var searchMrUseCase: DoctorSearchUseCase
    lateinit var setSearchHistoryUseCase: TextSearchLoader
    lateinit var getSearchHistoryUseCase: EntityListLoader
    lateinit var pinFlagUseCase: MrRequester

    /** 現在の検索結果 */
    private val doctors = ArrayList<DrProfile>()

    /** 購読の管理用 */
    private val disposables = CompositeDisposable()

    /** 現在の検索キーワード（フリーワード）*/
    private var searchText: String? = ""

    /** 検索条件のキーワード一覧 */
    private val searchKeywords = ArrayList<String>()
    /**
     * Supplies officeId, fieldId, jobType, officeName and staffName to each request. It is
     * replaced by applySearchCondition or setSearchCondition, and reset to a default condition
     * when loadDoctors runs with reloadSearchItems or removeAll.
     */
    private var searchCondition = SearchMrCondition()
    /**
     * Replaced in full on each successful getSearchHistory; getItems hands out this same mutable
     * list.
     */
    private val searchItems = ArrayList<SearchHistory>()

    /**
     * Null before onAttach and after onDettach; every use is a safe call, so results that arrive
     * while detached reach no view.
     */
    private var view: SearchMrView? = null

    /** まだ最後のページまで読み込んでいないか？最後のGETで get limit 件数返ってきていない場合 */
    private var hasNextPage = true

    /**
     * Counts only the non-empty condition fields collected by applySearchCondition, so the value
     * is between 0 and 5.
     */
    fun getSearchWordCount(): Int{
        return searchKeywords.count()
    }

    fun getItems(): ArrayList<SearchHistory> {
        return searchItems
    }

    /***
     * 検索条件を受け取り、キーワード一覧を作り直して再検索する
     */
    fun applySearchCondition(searchData: SearchMrCondition){
        // Clearing the keywords first keeps keywords from an earlier condition out of the rebuilt
        // list.
        searchKeywords.clear()
        doctors.clear()
        searchCondition = searchData
        // Keywords keep this field order; for example, a condition with only hospital "A" and
        // fieldName "B" yields ["A", "B"].
        if (searchCondition.hospital.isNotEmpty()) {
            searchKeywords.add(searchCondition.hospital)
        }
        if (searchCondition.staffName.isNotEmpty()) {
            searchKeywords.add(searchCondition.staffName)
        }
        if (searchCondition.professionName.isNotEmpty()) {
            searchKeywords.add(searchCondition.professionName)
        }
        if (searchCondition.officeName.isNotEmpty()) {
            searchKeywords.add(searchCondition.officeName)
        }
        if (searchCondition.fieldName.isNotEmpty()) {
            searchKeywords.add(searchCondition.fieldName)
        }

        view?.showSearchHistory(searchKeywords)
        // Always starts again from page "0" with the new condition.
        loadDoctors(isFirstPage = true, removeAll = false)
    }

    /**
     * Returns the backing list itself; onClickPin and onClickItem index into this same list.
     */
    fun getDoctors(): ArrayList<DrProfile> {
        return doctors
    }

    private fun requestPage(
        page: String,
        officeId: String,
        fieldId: String,
        jobType: String,
        isFirstPage: Boolean,
        refresh: Boolean,
        isAscending: Boolean): Observable<ApiResponse<List<DrProfile>>>{
        val drProfileList: Observable<ApiResponse<List<DrProfile>>>

        // Forwards to searchDoctors; the paging flags pass through unchanged.
        drProfileList = searchDoctors(page, officeId, fieldId, jobType, isFirstPage, refresh)

        return drProfileList
    }

    fun loadDoctors(
        isFirstPage: Boolean,
        removeAll: Boolean,
        refresh: Boolean = false,
        reloadSearchItems: Boolean = false,
        switchActionMode: Boolean = false,
        isAscending : Boolean = false
    ){
        // reloadSearchItems resets only the structured condition and keeps searchText, while
        // removeAll also clears the free text.
        if(reloadSearchItems) {
            searchKeywords.clear()
            searchCondition = SearchMrCondition()
        }

        if (removeAll) {
            searchKeywords.clear()
            searchCondition = SearchMrCondition()
            searchText = ""
        }

        // A follow-up page is requested only while the last response held a full page of 20.
        if(!isFirstPage && !hasNextPage) return

        // page No
        val page: String = if (isFirstPage) {
            "0"
        }
        else {
            // The page number is the count of full pages already held; for example, 40 or 45
            // results both give page "2".
            if (doctors.size > 0) {
                ((doctors.size / 20).toString())
            }
            else{
                "0"
            }
        }

        val drProfileList: Observable<ApiResponse<List<DrProfile>>> = requestPage(
            page,
            searchCondition.officeId,
            searchCondition.fieldId,
            searchCondition.jobType,
            isFirstPage,
            refresh,
            isAscending)

        val disposable = drProfileList
            // 表示に使わないレスポンスを除外する
            .filter {
                val success: Boolean
                when{
                    it.isError -> success = false
                    // With a network available, cached (DAO) data is dropped for later pages, so
                    // only network data extends the list.
                    view?.isNetworkAvailable() == true && it.type === DataSource.DAO && !isFirstPage -> {
                        success = false
                    }
                    // A cached response with an empty list always evaluates to false here, so an
                    // empty cache never overwrites what is shown.
                    it.type === DataSource.DAO && it.data is List<*> && it.data?.isEmpty() == true -> {
                        val drProfileList = it.data as List<*>
                        success = drProfileList.isNotEmpty()
                    }
                    // After a full reset, cached data is ignored so that the first shown result
                    // comes from the network.
                    it.type === DataSource.DAO && removeAll -> success = false
                    else -> success = true
                }
                 success
            }

            .map { (_, data) ->
                val drProfileList: List<DrProfile> = data!!

                // Snapshot of the current results, taken before the view updates, so the diff
                // compares old and new contents.
                val oldList: ArrayList<DrProfile> = ArrayList<DrProfile>(doctors)
                val newList: List<DrProfile> = wrapList(
                    CollectionUtils.toList(drProfileList))

                // A diff is computed only for first pages; later pages pass null. hasNext is true
                // only for exactly 20 items: a response of 13 sets it false, and further paging
                // requests stop at the guard.
                val diffResult = if(isFirstPage){
                        DiffUtil.calculateDiff(
                        DrProfileDiffCallback(
                            oldList,
                            newList
                        ),
                        false
                    )
                }
                else{
                    null
                }
                // 無限スクロール
                val hasNext = drProfileList.size == 20

                // 結果が0件かどうか
                val success : Boolean = when {
                    // Here success means the result is empty. For a first page it is true when the
                    // response is empty. For later pages it is true only when nothing is held yet
                    // and the response is also empty.
                    isFirstPage -> {
                        drProfileList.isEmpty()
                    }
                    !isFirstPage && doctors.isNotEmpty() -> {
                        false
                    }
                    !isFirstPage && doctors.isEmpty() && drProfileList.isNotEmpty() -> {
                        false
                    }
                    else -> true
                }

                // Packs the list, the optional diff, the paging flag and the empty flag for the
                // subscriber.
                Quad(newList, diffResult, hasNext, success)
            }
            .compose(applySchedulers())
            .doOnSubscribe { disposable ->
                if (isFirstPage) {
                    // 初回ローディング
                    view?.showProgressDialog(true)
                }
                else{
                    // ２回目以降のローディング
                    view?.setSearchLoading(true)
                }
            }
            .doFinally {
                // doFinally runs after completion, error or disposal, so the indicator started in
                // doOnSubscribe is always closed. showEmptyResult is called in every case,
                // whatever the result count.
                if (isFirstPage) {
                    // 初回ローディングを閉じる
                    view?.showProgressDialog(false)
                }
                else {
                    // ２回目以降のローディングを閉じる
                    view?.setSearchLoading(false)
                }
                view?.showEmptyResult()
            }
            .subscribe({
                val (m, diff, hasNext, success) = it
                // Stored before the view update so that a scroll-triggered loadDoctors sees the
                // new paging state.
                hasNextPage = hasNext

                view?.showSearchResult(
                    m as List<DrProfile>,
                    diff,
                    searchText,
                    searchCondition,
                    success,
                    isFirstPage,
                    removeAll,
                    reloadSearchItems,
                    switchActionMode)
            }, {
                view?.handleError(it)
            })

        disposable.addTo(disposables)
    }

    // ピン留めを切り替えて送信する。成功したら再検索し、失敗したら元に戻す。
    override fun onClickPin(position: Int) {
        // The pin flag is flipped locally and shown before the request, so the UI reacts at once.
        if(position < 0 || position >= doctors.size) return
        val m = doctors[position]
        m.pinned = !m.pinned!!
        view?.showResultCount(position)

        // Without an id or officeId the local flip stays and nothing is sent.
        if(m.id == null || m.officeId == null) return

        AppEnvironment.getApplication().notifyUserAction()

        // On success the first page is reloaded, and loadDoctors shows and closes its own progress
        // dialog. On error, doOnError closes the dialog opened here.
        val disposable = pinFlagUseCase.requestMr(m.id!!, m.officeId!!, m.pinned!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                view?.showProgressDialog(true)
            }
            .doOnError { view?.showProgressDialog(false) }
            .subscribe(
                {
                    loadDoctors(isFirstPage = true, removeAll = false)
                },
                {
                    // Flips the flag back and redraws the row, undoing the optimistic change.
                    m.pinned = !(m.pinned ?: true)
                    view?.showResultCount(position)
                    view?.handleError(it)
                }
            )

        disposable.addTo(disposables)
    }

    override fun onClickItem(position: Int) {
        if(position < 0 || position >= doctors.size) return

        val user: User = doctors[position]
        // A missing officeUserId is passed to the view as an empty string.
        view?.showKeyword(user.officeUserId?:"")
    }

    /**
     * A null text skips the let block, so no search runs. An empty text is kept as "" and triggers
     * a search without saving history. A non-empty text is searched and then saved.
     */
    fun onSearchTextChanged(text: String?) {
        this.searchText = text
        this.view?.showSearchEmpty()

        searchText?.let {
            // 空でなければ検索履歴に保存する
            if (it.isNotEmpty()) {
                loadDoctors(isFirstPage = true, removeAll = false)
                saveSearchHistory(it)
            }
            else {
                searchText = ""
                loadDoctors(isFirstPage = true, removeAll = false)
            }
        }
    }

    fun onAttach(view: SearchMrView){
        this.view = view
    }

    /**
     * After dispose, the CompositeDisposable disposes anything added later, so this instance
     * cannot run further requests.
     */
    fun onDettach() {
        this.disposables.dispose()
        this.view = null
    }

    /**
     * Only stores the value; the next loadDoctors call uses it.
     */
    fun setSearchText(text: String?) {
        searchText = text
    }

    fun setSearchCondition(searchCondition: SearchMrCondition){
        this.searchCondition = searchCondition
    }

    /**
     * 検索履歴を更新
     * @param searchText 検索文字列
     */
    fun saveSearchHistory(searchText: String) {
        // The current time in milliseconds is stored with the entry as its timestamp.
        val cal = Calendar.getInstance()

        val disposable = setSearchHistoryUseCase.search(searchText, cal.timeInMillis)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.hideSearchResultList()
                },
                {
                    // onErrorCallback
                    view?.handleError(it)
                }
            )

        disposable.addTo(disposables)
    }

    /**
     * 検索履歴取得
     */
    fun getSearchHistory() {
        // Loaded off the main thread; the list is swapped and the view notified on the main
        // thread.
        val disposable = getSearchHistoryUseCase.loadItems()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                searchItems.clear()
                searchItems.addAll(it)
                view?.showSearchError()
            }, {
                view?.handleError(it)
            })

        disposable.addTo(disposables)
    }

    /**
     * MR/施設検索
     * @return 検索結果
     */
    private fun searchDoctors(page: String, officeId: String, fieldId: String, jobType: String, isFirstPage: Boolean, refresh: Boolean): Observable<ApiResponse<List<DrProfile>>> {
        // The page size of 20 here must match the hasNext check and the page calculation in
        // loadDoctors.
        return searchMrUseCase.searchDoctors(
            searchText,
            officeId,
            fieldId,
            jobType,
            page,
            20,
            searchCondition.officeName,
            searchCondition.staffName,
            isFirstPage,
            refresh
        )
    }

    companion object
}
