/*
 * Presenter for a drug-list screen: each public method starts an Rx request through one of three
 * injected facades, moves the result to the main thread and hands it to the attached view.
 * Callbacks reach the view only through a nullable reference, so a result that arrives after
 * detachView is dropped. Subscriptions go into two composites, one for RxJava 2 streams and one
 * for the RxJava 3 maintenance stream, and detachView disposes both. loadNewDrugs also regroups
 * the fetched drugs under one header item per publication day before showing them.
 */
package app.drug.search

import android.annotation.SuppressLint
import app.content.change.DrugDocumentRequest
import app.content.change.PageQuery
import app.drug.entity.DrugDetailResult
import app.drug.entity.NewDrugList as NewDrugListEntity
import app.drug.model.KeywordDrugGroup
import app.drug.model.NewDrugItem
import app.drug.model.NewDrugList
import app.drug.search2.AnalyticsBody
import app.drug.search2.DrugListItem
import app.drug.search2.SelectableCategory
import app.drugsearch.view.DrugListView
import app.model.entity.AttachmentDrugItem
import app.search.facade.DelayedFetchFacade
import app.search.facade.DrugSearchFacade
import app.search.facade.SearchFacade
import app.util.AppEnvironment
import jp.syvemex.app.common.extension.RxExtensions
import jp.syvemex.app.common.extension.isNetworkConnected
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class NewDrugPresenter {
    /**
     * The three lateinit facades must be assigned before any request method runs, otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var getNewDrugDataUseCase: DrugSearchFacade
    lateinit var getDrugSearchUseCase: SearchFacade
    lateinit var getDrugSearchMaintenanceUseCase: DelayedFetchFacade
    private var view: DrugListView? = null
    private var attachmentRequest = DrugDocumentRequest()
    /**
     * Only its size is read, by searchByKeyword. Nothing in this class adds to it, so the search
     * limit depends on whoever fills this public list.
     */
    val searchResults = ArrayList<DrugListItem>()
    private val disposables = CompositeDisposable()
    /**
     * Kept separate because fetchWithDelay produces an RxJava 3 stream, whose Disposable cannot go
     * into the RxJava 2 composite.
     */
    private val maintenanceDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val selectedFilters = ArrayList<SelectableCategory>()
    private val pendingFilters = ArrayList<SelectableCategory>()

    /**
     * Refilled in place by storeDrugList, and the same instance is passed to showFilteredList.
     */
    private val displayedDrugs: ArrayList<DrugListItem> = ArrayList()

    fun updateDrugInfo(request: DrugDocumentRequest?) {
        // Clears the application's stored filter condition and keyword and code results before the
        // new condition search starts.
        AppEnvironment.instance.application.getFilterCondition().searchCondition = null
        AppEnvironment.instance.application.drugKeywordResult = null
        AppEnvironment.instance.application.drugCodeResult = null
        val drugSearchUseCaseDisposable = getDrugSearchUseCase.searchByCondition(request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d: Disposable -> view?.showProgressDialog(true) }
            .doOnComplete { view?.showProgressDialog(false) }
            .subscribe({ drugDetailResult: DrugDetailResult ->
                val drugList = KeywordDrugGroup.convertFromEntity(drugDetailResult)
                view?.showSummary(drugList)
            }) { throwable: Throwable? -> view?.showError(throwable!!) }
        // Registering the subscription here lets detachView cancel it.
        RxExtensions.addTo(drugSearchUseCaseDisposable, disposables)
    }

    /**
     * updateBadge decides whether the progress dialog appears and is passed on to showSelection.
     * getNewUpdatedDrugs is only passed on.
     */
    fun loadNewDrugs(updateBadge: Boolean = true, getNewUpdatedDrugs: Boolean = false) {
        val searchFacadeDisposable = getNewDrugDataUseCase.searchDrugs(PageQuery())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d: Disposable ->
                if (updateBadge) {
                    view?.showProgressDialog(true)
                }
            }
            .doOnComplete {
                if (updateBadge) {
                    view?.showProgressDialog(false)
                }
            }
            .subscribe({ newDrugListEntity: NewDrugListEntity? ->
                if (newDrugListEntity != null) {
                    val newDrugList: NewDrugList = NewDrugList.convertFromEntity(newDrugListEntity)
                    run {
                        @Suppress("NAME_SHADOWING") var i = 0
                        var oldString: String? = null
                        val arNewDrugs = ArrayList<NewDrugItem>()
                        val archeckString = ArrayList<String>()
                        // Example: dates "aTx", "aTy", "bTz" give [header a, drug, drug, header b,
                        // drug], with header a's numberVisible raised by 2 and header b's by 1.
                        for (drugItem in newDrugList.newDrugs) {
                            i++
                            var newString: String? = null
                            // Drugs without a publication date are left out of the grouped list
                            // entirely.
                            if (drugItem.publicationDate == null) {
                                continue
                            }

                            // Keeps the text before the first 'T'. If there is no 'T', the whole
                            // string is kept.
                            newString = drugItem.publicationDate!!.split('T')[0]
                            if (arNewDrugs.size == 0) {
                                arNewDrugs.add(
                                    NewDrugItem(title = newString, subId = newString, publicationDate = drugItem.publicationDate!!)
                                )
                                oldString = newString
                                drugItem.subId = oldString
                                arNewDrugs.add(drugItem)
                                archeckString.add(oldString);
                                // Finds the header by its title. The header was added before any
                                // drug of its day, so it comes first unless an earlier item has
                                // the same title.
                                val indext = arNewDrugs.indexOfFirst { result -> result.title == oldString }
                                arNewDrugs[indext].numberVisible++
                            } else {
                                // For a day already seen, the drug is appended at the end and gets
                                // the subId of the most recent header, while the count goes to the
                                // header whose title matches its own day.
                                if (archeckString.contains(newString)) {
                                    drugItem.subId = oldString
                                    arNewDrugs.add(drugItem)
                                    val indext = arNewDrugs.indexOfFirst { result -> result.title == newString }
                                    arNewDrugs[indext].numberVisible++
                                } else {
                                    arNewDrugs.add(
                                        NewDrugItem(title = newString, subId = newString, publicationDate = drugItem.publicationDate!!)
                                    )
                                    archeckString.add(newString);
                                    oldString = newString
                                    drugItem.subId = oldString
                                    arNewDrugs.add(drugItem)
                                    val indext = arNewDrugs.indexOfFirst { result -> result.title == oldString }
                                    arNewDrugs[indext].numberVisible++
                                }
                            }
                        }
                        newDrugList.newDrugs = ArrayList()
                        // The view receives headers and drugs interleaved in one list.
                        newDrugList.newDrugs = arNewDrugs
                    }
                    view?.showSelection(newDrugList, getNewUpdatedDrugs, updateBadge)
                }
            }
            ) { exception: Throwable ->
                if (isNetworkConnected(AppEnvironment.instance.application)) {
                    view?.showError(exception)
                }
            }
        RxExtensions.addTo(searchFacadeDisposable, disposables)
    }

    @SuppressLint("CheckResult")
    fun sendAnalytics(analytics: AnalyticsBody) {
        val sendAnalyticsDisposable = getDrugSearchUseCase.reportAnalytics(analytics)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }) { }
        RxExtensions.addTo(sendAnalyticsDisposable, disposables)
    }

    private fun subscribeSearch(
            keyword: String
    ) {
        // When subscribeOn is called twice, RxJava uses the one nearest the source, so
        // subscription runs on AppEnvironment's computation scheduler.
        val queries = getDrugSearchUseCase.searchByName(keyword)
            .subscribeOn(AppEnvironment.instance.getComputationScheduler())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ drugCategoryItem ->
                storeDrugList(drugCategoryItem)
                view?.showFilteredList(displayedDrugs, keyword)
                // Hides the paging indicator that searchByKeyword turned on before the request.
                view?.showPaging(false, 0)
            },
                {e ->  view?.showError(e)})
        RxExtensions.addTo(queries, disposables)
    }

    private fun storeDrugList(drugCategoryItem: List<AttachmentDrugItem>){
        // Clearing and refilling keeps the list instance the view already holds.
        displayedDrugs.clear()

        drugCategoryItem.forEach { entity ->
            displayedDrugs.add(DrugListItem.convertFromEntity(entity))
        }
    }

    fun attachView(view: DrugListView) {
        this.view = view
    }

    fun detachView() {
        // A disposed CompositeDisposable disposes anything added to it later, so requests started
        // after this call are cancelled immediately.
        disposables.dispose()
        maintenanceDisposables.dispose()
        view = null
    }

    fun searchByKeyword(
            keySearch: String
    ) {
        // Example: with 9 stored results a search starts and paging is shown. With 10 or more,
        // only the limit notice is shown.
        if (searchResults.size < 10) {
            subscribeSearch(
                    keySearch)
            view?.showPaging(true, 0);
        } else {
            view?.showSearchLimitReached(true);
        }
    }

    fun observeMaintenanceState() {
        val disposable = getDrugSearchMaintenanceUseCase
                .fetchWithDelay()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    if (status.enable && status.code == "DS_1001") {
                        view?.showMaintenance(true);
                        AppEnvironment.instance.application.setDrugSearchMaintenance(true);
                    } else {
                        view?.showMaintenance(false);
                        AppEnvironment.instance.application.setDrugSearchMaintenance(false);
                    }
                }, { e ->
                    view?.showMaintenance(false);
                    AppEnvironment.instance.application.setDrugSearchMaintenance(false);
                })

        maintenanceDisposables.add(disposable)
    }

    fun downloadAttachment(item: NewDrugItem) {
        val listDrug = ArrayList<DrugListItem>()
        // A fresh request object per call, so fields from an earlier attachment do not carry over.
        attachmentRequest = DrugDocumentRequest()
        // The local keeps this call's request for the callback, even if a later call replaces the
        // field first.
        val request = attachmentRequest
        // Each !! throws NullPointerException before any request is sent if that field of the item
        // is null.
        listDrug.add(DrugListItem(item.yjCode!!,"",item.brandName!!,DrugSearchPresenter.SearchTagType.DRUG_NAME.type,item.attachmentDocumentId!!,item.attachmentDocumentBranch!!))
        attachmentRequest.attachmentDocumentId = item.attachmentDocumentId
        attachmentRequest.attachmentDocumentBranch = item.attachmentDocumentBranch
        val newDrugListDate = getDrugSearchUseCase.fetchGroupMembers(attachmentRequest)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d: Disposable -> view?.showProgressDialog(true) }
            .doOnComplete { view?.showProgressDialog(false) }
            .subscribe({ drugDetailResult: DrugDetailResult ->
                val drugList = KeywordDrugGroup.convertFromEntity(drugDetailResult)
                // The view gets the converted group, the request that produced it, and a one-entry
                // list built from the tapped item.
                view?.showDrugListPage(drugList,request,listDrug)
            }) { throwable: Throwable? -> view?.showError(throwable!!) }
        RxExtensions.addTo(newDrugListDate, disposables)
    }
}
