/*
 * Drives a drug search result screen: it rebuilds its state from an Intent and from results cached
 * on the application object, runs searches through two facades on background threads, and pushes
 * the results to an attached DrugResultView on the Android main thread. Code searches fill
 * drugList and every other search fills groupResult; later pages are merged into whichever one is
 * active. Each search mutates the shared searchCondition, which goes both to the backend and, with
 * a recomputed search mode, into the application's saved filter condition. attachView must come
 * before restoreFromIntent or a search for the view to receive anything, and both facades must be
 * assigned before any search runs.
 */
package app.drug.search

import android.content.Intent
import android.os.Handler
import app.util.AppEnvironment
import app.drug.model.DrugDisplayState
import app.drug.model.DrugGroup
import app.drug.model.KeywordDrugGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.presentation.fragment.drugsearch.DrugResultFragment
import app.content.change.DrugDocumentRequest as GroupSearchConditionValue
import app.content.change.SearchFilter
import app.drug.search2.DrugListItem
import app.drug.search2.SearchType as DrugSearchMode
import app.drugsearch.view.DrugResultView
import app.search.facade.UserSearchFacade as GetDrugSearchCodeUseCase
import app.search.facade.SearchFacade as GetDrugSearchUseCase

class DrugSearchPresenter {

    /**
     * Holds every search subscription, so detachView can cancel in-flight requests before their
     * callbacks touch the view.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var view: DrugResultView? = null
    /**
     * Read with Bundle.getInt, so it becomes 0 rather than null when the bundle exists but lacks
     * the key; resolveSearchMode compares it with the NON_ORIGINAL_DRUGS type code.
     */
    private var searchType: Int? = null
    /**
     * When non-empty, it makes resolveSearchMode return BY_CODE, and it is the identification code
     * that searchByCode sends.
     */
    private var searchCode: String? = null
    /**
     * Header tags restored from the Intent; they are passed to the three tag-based searches when
     * searchByType starts them, and a non-empty list enables the result-size branches of
     * resolveSearchMode.
     */
    private var searchTags = arrayListOf<DrugListItem>()
    /**
     * Only forwarded to the view together with restored results; searchByType takes its own mode
     * argument instead of reading this one.
     */
    private var searchMode: DrugResultFragment.SearchType =
        DrugResultFragment.SearchType.BY_CODE

    /**
     * Must be assigned before searchByCode runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getDrugSearchCodeUseCase: GetDrugSearchCodeUseCase

    /**
     * Backs the keyword, effect-code, generic-flag and attachment-id searches, so it must be
     * assigned before any of them runs.
     */
    lateinit var getDrugSearchUseCase: GetDrugSearchUseCase
    /**
     * Result list of code searches, merged page by page in searchByCode and indexed by position in
     * searchByPosition.
     */
    var drugList: DrugGroup? = null
    /**
     * Result list of every non-code search; it is replaced on page 0 and extended on later pages.
     */
    var groupResult: KeywordDrugGroup? = null

    /**
     * Shared request state; searchByPosition, searchByEffectCodeAndName and searchByGenericDrug
     * replace it with a fresh instance, which drops any filters set earlier.
     */
    var searchCondition = GroupSearchConditionValue()

    /**
     * The type strings, not the constant names, are what gets compared with item types; GENERIC,
     * for example, matches "GENERIC_NAME".
     */
    enum class SearchTagType(var type: String) {
        DRUG_NAME("DRUG_NAME"),
        GENERIC("GENERIC_NAME"),
        EFFECT_LAYER_NAME("EFFECT_NAME");
    }

    fun attachView(view: DrugResultView) {
        this.view = view
    }

    fun detachView() {
        // Cancels every pending search so that no success or error callback runs after the view is
        // gone.
        disposables.dispose()
        this.view = null
    }

    /**
     * A null Intent or a missing bundle only skips the restore; the cached application results are
     * still read and shown below.
     */
    fun restoreFromIntent(intent: Intent?) {
        intent?.let {
            intent.getBundleExtra("DRUG_SEARCH_PASSED_DATA")?.let { state ->
                searchType = state.getInt("DRUG_SEARCH_TYPE")
                searchCode = state.getString("DRUG_SEARCH_CODE")
                state.getSerializable("DRUG_SEARCH_TAGS")?.let { tags ->
                    if (tags is ArrayList<*>) {
                        // Keeps only the DrugListItem elements, so a list holding other types
                        // becomes a shorter or empty tag list instead of failing.
                        searchTags = tags.filterIsInstance<DrugListItem>().toArrayList()
                    }
                }
                state.getSerializable("DRUG_SEARCH_FILTER")?.let { filter ->
                    searchCondition = filter as GroupSearchConditionValue
                }
            }

            intent.getSerializableExtra("SEARCH_TYPE")?.let {
                searchMode = it as DrugResultFragment.SearchType
            }
        }

        // The size comes only from the keyword result, so a screen showing only a code result
        // passes 0 to resolveSearchMode.
        val resultSize = AppEnvironment.application.drugKeywordResult?.drugs?.size ?: 0
        drugList = AppEnvironment.application.drugCodeResult
        groupResult = AppEnvironment.application.drugKeywordResult
        // If both cached results exist, the keyword assignment below runs last and sets totalDrug;
        // for example, 3 code drugs and 5 keyword drugs give a totalDrug of 5.
        drugList?.let {
            searchCondition.totalDrug = it.drugs.size
        }
        groupResult?.let {
            searchCondition.totalDrug = it.drugs.size
        }

        // The mode is stored on the application, and the display case built from the same mode and
        // size is saved with the current searchCondition attached.
        val searchModeType = resolveSearchMode(resultSize, searchType)
        AppEnvironment.application.drugSearchMode = searchModeType
        AppEnvironment.application.saveFilterCondition(
            DrugDisplayState()
                .getResultDisplayCase(searchModeType, resultSize)
                .apply { searchCondition = this@DrugSearchPresenter.searchCondition })

        // Called before any of the restored content is pushed to the view.
        view?.showProgress3()

        searchCode?.let { code ->
            view?.showMessage(code)
        }

        if (searchTags.isNotEmpty())
            view?.showHeaderItems(searchTags)

        // A code result is shown only when it has drugs, while a keyword result below is shown
        // even when it is empty; both read static with !!, which throws if it is null.
        drugList?.let {
            if (it.drugs.isNotEmpty()){
                view?.showFilterError(it.static!!)
                view?.showFooter(it, searchCondition, searchMode)
            }
        }

        groupResult?.let {
            view?.showFilterError(it.static!!)
            view?.showAttachments(it, searchCondition, searchMode)
        }

    }

    /**
     * Does nothing when searchCode is null, so no request is sent and no progress is shown.
     */
    private fun searchByCode(page: Int, limit: Int) {
        searchCode?.let { identificationCode ->
            searchCondition.page = page
            searchCondition.limit = limit
            searchCondition.identificationCode = identificationCode
            // The request runs on the io scheduler, and the callbacks come back on the main
            // thread.
            getDrugSearchCodeUseCase.searchUsers(searchCondition)
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                )
                .doOnSubscribe { showProgress(page) }
                .doFinally { if (page == 0) view?.showProgressDialog(false) }
                .subscribe({ result ->
                    if (result != null) {
                        val group = DrugGroup.convertFromEntity(result)
                        // Page 0 replaces the list; a later page merges into the existing list and
                        // does nothing if none exists yet. For example, a list of 20 followed by a
                        // next page of 20 gives 19 + 20 = 39.
                        if (page == 0) drugList = group
                        else {
                            // Drop the current last item and append the next page
                            drugList?.let {
                                it.static = group.static
                                it.drugs.removeAt(it.drugs.size - 1)
                                it.drugs.addAll(group.drugs)
                            }
                        }
                        // totalDrug counts the merged list, while the display case below uses only
                        // the size of the newly fetched page.
                        searchCondition.totalDrug = drugList?.drugs?.size ?: 0

                        val searchModeType = resolveSearchMode(drugList?.drugs?.size ?: 0, searchType)
                        AppEnvironment.application.drugSearchMode = searchModeType
                        AppEnvironment.application.saveFilterCondition(
                            DrugDisplayState()
                                .getResultDisplayCase(searchModeType, group.drugs.size)
                                .apply { searchCondition = this@DrugSearchPresenter.searchCondition })

                        view?.showProgress3()
                        // The view receives only the fetched page and a flag, so it decides for
                        // itself whether to replace or append.
                        view?.reloadDrugData(
                            codeResult = group,
                            condition = searchCondition,
                            isFirstPage = page == 0
                        )
                    }
                }, { error ->
                    view?.showError(error)
                }).let {
                    it.addTo(disposables)
                }
        }
    }

    /**
     * Position must be a valid index into the chosen list, and the yjCode, name and attachment
     * fields read with !! must be non-null, or an exception is thrown before any request is sent.
     */
    fun searchByPosition(position: Int, type: DrugResultFragment.SearchType) {
        val items = arrayListOf<DrugListItem>()
        // A fresh condition carries only the two attachment fields set below into
        // searchByAttachmentId.
        searchCondition = GroupSearchConditionValue()

        if (type == DrugResultFragment.SearchType.BY_CODE) {
            drugList?.let {
                val drugItem = it.drugs[position]
                items.add(
                    DrugListItem(
                        drugItem.yjCode!!,
                        "",
                        drugItem.brandName!!,
                        SearchTagType.DRUG_NAME.type,
                        drugItem.attachmentDocumentId!!,
                        drugItem.attachmentDocumentBranch!!
                    )
                )
                searchCondition.attachmentDocumentId = drugItem.attachmentDocumentId
                searchCondition.attachmentDocumentBranch = drugItem.attachmentDocumentBranch
            }
        } else {
            // In keyword mode an entry without basic adds no tag and sets no fields, but the
            // search below still runs with an empty condition.
            groupResult?.let {
                it.drugs[position].basic?.let { basic ->
                    items.add(
                        DrugListItem(
                            basic.yjCode!!,
                            "",
                            basic.name!!,
                            SearchTagType.DRUG_NAME.type,
                            basic.attachmentDocumentId!!,
                            basic.attachmentDocumentBranch!!
                        )
                    )
                    searchCondition.attachmentDocumentId = basic.attachmentDocumentId
                    searchCondition.attachmentDocumentBranch = basic.attachmentDocumentBranch
                }
            }
        }
        // Runs without the header flag, so the result goes to showDrugItems instead of
        // reloadDrugData.
        searchByAttachmentId(items)
    }

    fun searchByEffectCodeAndName(
        code: List<String>,
        name: String,
        page: Int,
        limit: Int
    ) {
        // Only the display name is filled in; the codes travel in searchCondition.effectCodes, not
        // in the tag.
        val tagItems = arrayListOf(
            DrugListItem(
                "",
                "",
                name,
                SearchTagType.DRUG_NAME.type,
                "",
                ""
            )
        )
        // Page and limit are set here, and searchByEffectCode sets them again from the same
        // arguments.
        searchCondition = GroupSearchConditionValue()
        searchCondition.effectCodes = code
        searchCondition.page = page
        searchCondition.limit = limit

        // isHeader stays false, so the result goes to showDrugItems without updating totalDrug or
        // the saved mode.
        searchByEffectCode(tagItems, page = page, limit = limit)
    }

    fun searchByGenericDrug(position: Int, page: Int, limit: Int) {
        val items = arrayListOf<DrugListItem>()
        searchCondition = GroupSearchConditionValue()
        // The filter is attached to the condition whether or not groupResult exists; its
        // genericFlagFilter is cleared only when it does.
        val filter = SearchFilter()

        groupResult?.let {
            filter.genericFlagFilter = null
            it.drugs[position].basic?.let { basicItem ->
                searchCondition.yjCode = basicItem.yjCode
                searchCondition.attachmentDocumentId = basicItem.attachmentDocumentId
                searchCondition.attachmentDocumentBranch = basicItem.attachmentDocumentBranch
                searchCondition.genericFlag = basicItem.genericFlag

                items.add(
                    DrugListItem(
                        basicItem.yjCode!!,
                        "",
                        basicItem.name!!,
                        "",
                        basicItem.attachmentDocumentId!!,
                        basicItem.attachmentDocumentBranch!!
                    )
                )
            }
        }
        searchCondition.condition = filter
        searchCondition.page = page
        searchCondition.limit = limit
        // isHeader stays false, so the result is appended to the view through appendDrugItems.
        searchByGenericFlag(items, page = page, limit = limit)
    }

    /**
     * Unlike the other searches it takes no page, always replaces groupResult, and shows and hides
     * the progress dialog on every call.
     */
    private fun searchByAttachmentId(tags: ArrayList<DrugListItem>, isHeader: Boolean = false) {
        getDrugSearchUseCase.fetchGroupMembers(searchCondition)
            .subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .doOnSubscribe { showProgressAlways() }
            .doFinally { hideProgressAlways() }
            .subscribe({ result ->
                AppEnvironment.application.drugCodeResult = null
                AppEnvironment.application.drugKeywordResult = null
                val group = KeywordDrugGroup.convertFromEntity(result)
                groupResult = group
                searchCondition.totalDrug = group.drugs.size

                val searchModeType = resolveSearchMode(group.drugs.size, searchType)
                AppEnvironment.application.drugSearchMode = searchModeType
                AppEnvironment.application.saveFilterCondition(
                    DrugDisplayState()
                        .getResultDisplayCase(searchModeType, group.drugs.size)
                        .apply { searchCondition = this@DrugSearchPresenter.searchCondition })
                view?.showProgress3()
                // The header path, reached from searchByType, reloads the list as a first page;
                // the position path shows the tags next to the new items.
                if (isHeader) {
                    view?.reloadDrugData(
                        keywordResult = group,
                        condition = searchCondition,
                        isFirstPage = true
                    )
                } else
                    view?.showDrugItems(
                        group,
                        searchCondition,
                        tags,
                        DrugResultFragment.SearchType.BY_ATTACHMENT_ID_AND_BRAND
                    )
            }, { error ->
                view?.showError(error)
            }).let {
                it.addTo(disposables)
            }
    }

    /**
     * Sends the current searchCondition as it stands, changing only its page and limit.
     */
    private fun searchByKeyword(page: Int, limit: Int) {
        searchCondition.page = page
        searchCondition.limit = limit
        getDrugSearchUseCase.searchByCondition(searchCondition)
            .subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .doOnSubscribe { showProgress(page) }
            .doFinally { if (page == 0) hideProgress() }
            .subscribe({ result ->
                AppEnvironment.application.drugCodeResult = null
                AppEnvironment.application.drugKeywordResult = null
                val group = KeywordDrugGroup.convertFromEntity(result)
                // Uses the same page merge as searchByCode, but on groupResult, with totalDrug
                // counting the merged list.
                if (page == 0) groupResult = group
                else {
                    // Drop the current last item and append the next page
                    groupResult?.let {
                        it.static = group.static
                        it.drugs.removeAt(it.drugs.size - 1)
                        it.drugs.addAll(group.drugs)
                    }
                }
                searchCondition.totalDrug = groupResult?.drugs?.size ?: 0

                val searchModeType =
                    resolveSearchMode(groupResult?.drugs?.size ?: 0, searchType)
                AppEnvironment.application.drugSearchMode = searchModeType
                AppEnvironment.application.saveFilterCondition(
                    DrugDisplayState()
                        .getResultDisplayCase(searchModeType, group.drugs.size)
                        .apply { searchCondition = this@DrugSearchPresenter.searchCondition })
                view?.showProgress3()
                view?.reloadDrugData(
                    keywordResult = group,
                    condition = searchCondition,
                    isFirstPage = page == 0
                )
            }, { error ->
                view?.showError(error)
            }).let {
                it.addTo(disposables)
            }
    }

    /**
     * The mode and totalDrug are recomputed only on the header path; the non-header path only
     * shows the new page with its tags.
     */
    private fun searchByEffectCode(tags: ArrayList<DrugListItem>, isHeader: Boolean = false, page: Int, limit: Int) {
        searchCondition.page = page
        searchCondition.limit = limit
        getDrugSearchUseCase.searchByCondition(searchCondition)
            .subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .doOnSubscribe { showProgress(page) }
            .doFinally { if (page == 0) hideProgress() }
            .subscribe({ result ->
                AppEnvironment.application.drugCodeResult = null
                AppEnvironment.application.drugKeywordResult = null

                val group = KeywordDrugGroup.convertFromEntity(result)
                if (page == 0) groupResult = group
                else{
                    // Drop the current last item and append the next page
                    groupResult?.let {
                        it.static = group.static
                        it.drugs.removeAt(it.drugs.size - 1)
                        it.drugs.addAll(group.drugs)
                    }
                }
                // When isHeader is false, totalDrug and the saved mode keep their earlier values,
                // even though groupResult has already changed above.
                if (isHeader) {
                    searchCondition.totalDrug = groupResult?.drugs?.size ?: 0

                    val searchModeType =
                        resolveSearchMode(groupResult?.drugs?.size ?: 0, searchType)
                    AppEnvironment.application.drugSearchMode = searchModeType
                    AppEnvironment.application.saveFilterCondition(
                        DrugDisplayState()
                            .getResultDisplayCase(searchModeType, group.drugs.size)
                            .apply { searchCondition = this@DrugSearchPresenter.searchCondition })
                    view?.showProgress3()
                    view?.reloadDrugData(
                        keywordResult = group,
                        condition = searchCondition,
                        isFirstPage = page == 0
                    )
                } else
                    view?.showDrugItems(
                        group,
                        searchCondition,
                        tags,
                        DrugResultFragment.SearchType.BY_EFFECT_CODE
                    )
            }, { error ->
                view?.showError(error)
            }).let {
                it.addTo(disposables)
            }
    }

    /**
     * Mirrors searchByEffectCode but uses fetchConditionGroups, and on the non-header path it
     * appends through appendDrugItems instead of showing.
     */
    private fun searchByGenericFlag(
        tags: ArrayList<DrugListItem>,
        isHeader: Boolean = false,
        page: Int,
        limit: Int
    ) {
        searchCondition.page = page
        searchCondition.limit = limit
        getDrugSearchUseCase.fetchConditionGroups(searchCondition)
            .subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .doOnSubscribe { showProgress(page) }
            .doFinally { if (page == 0) hideProgress() }
            .subscribe({ result ->
                AppEnvironment.application.drugCodeResult = null
                AppEnvironment.application.drugKeywordResult = null

                val group = KeywordDrugGroup.convertFromEntity(result)
                // A later page with no earlier groupResult is dropped, while the view below still
                // receives it.
                if (page == 0) groupResult = group
                else {
                    // Drop the current last item and append the next page
                    groupResult?.let {
                        it.static = group.static
                        it.drugs.removeAt(it.drugs.size - 1)
                        it.drugs.addAll(group.drugs)
                    }
                }
                if (isHeader) {
                    searchCondition.totalDrug = groupResult?.drugs?.size ?: 0

                    val searchModeType =
                        resolveSearchMode(groupResult?.drugs?.size ?: 0, searchType)
                    AppEnvironment.application.drugSearchMode = searchModeType
                    AppEnvironment.application.saveFilterCondition(
                        DrugDisplayState()
                            .getResultDisplayCase(searchModeType, group.drugs.size)
                            .apply { searchCondition = this@DrugSearchPresenter.searchCondition })
                    view?.showProgress3()
                    view?.reloadDrugData(
                        keywordResult = group,
                        condition = searchCondition,
                        isFirstPage = page == 0
                    )
                } else
                    view?.appendDrugItems(
                        group,
                        searchCondition,
                        tags,
                        DrugResultFragment.SearchType.BY_GENERIC_FLAG
                    )
            }, { error ->
                view?.showError(error)
            }).let {
                it.addTo(disposables)
            }
    }

    /**
     * Only the first page shows the dialog, so loading later pages does not block the list.
     */
    private fun showProgress(page: Int) {
        if (page == 0) view?.showProgressDialog(true)
    }

    private fun hideProgress() {
        // Handler() binds to the looper of the thread that creates it; the dialog closes 200 ms
        // later, after the view may have been reloaded.
        Handler().postDelayed({ view?.showProgressDialog(false) }, 200)
    }

    /**
     * Used by searchByAttachmentId, which has no page to check.
     */
    private fun showProgressAlways() {
        view?.showProgressDialog(true)
    }

    private fun hideProgressAlways() {
        Handler().postDelayed({ view?.showProgressDialog(false) }, 200)
    }

    /**
     * Clears both cached application results before dispatching; every mode except
     * BY_ATTACHMENT_ID_AND_BRAND needs non-null page and limit, or the !! throws.
     */
    fun searchByType(searchType: DrugResultFragment.SearchType, page: Int?, limit: Int?) {
        AppEnvironment.application.drugCodeResult = null
        AppEnvironment.application.drugKeywordResult = null
        when (searchType) {
            DrugResultFragment.SearchType.BY_CODE -> searchByCode(page!!, limit!!)
            DrugResultFragment.SearchType.BY_KEYWORD -> searchByKeyword(page!!, limit!!)
            // Tag-based modes pass isHeader true, so their results reload the list and update the
            // saved mode.
            DrugResultFragment.SearchType.BY_EFFECT_CODE -> searchByEffectCode(searchTags, true, page!!, limit!!)
            DrugResultFragment.SearchType.BY_GENERIC_FLAG -> searchByGenericFlag(searchTags, true, page!!, limit!!)
            DrugResultFragment.SearchType.BY_ATTACHMENT_ID_AND_BRAND -> searchByAttachmentId(searchTags, true)
        }
    }

    /**
     * Checked in order: a matching searchType gives NON_ORIGINAL_DRUGS, then a non-empty
     * searchCode gives BY_CODE, then, with tags, the type and size rules below apply; anything
     * else gives ONE_DRUG.
     */
    private fun resolveSearchMode(resultSize: Int, searchType: Int?): DrugSearchMode {
        searchType?.let { type ->
            if (type == DrugSearchMode.NON_ORIGINAL_DRUGS.type)
                return DrugSearchMode.NON_ORIGINAL_DRUGS
        }

        if (!searchCode.isNullOrEmpty()) return DrugSearchMode.BY_CODE else {
            if (searchTags.isNotEmpty()) {
                val filteredGeneric =
                    searchCondition.drugs.any { it.type == SearchTagType.GENERIC.type || it.type == SearchTagType.EFFECT_LAYER_NAME.type }
                return when {
                    filteredGeneric && searchCondition.categories.isEmpty() && searchCondition.instructions.isEmpty() ->
                        DrugSearchMode.BY_GENERIC_AND_EFFECT
                    filteredGeneric && (searchCondition.categories.isNotEmpty() || searchCondition.instructions.isNotEmpty()) ->
                        DrugSearchMode.BY_GENERIC_AND_EFFECT_AND_FILTER
                    // For example, no generic or effect entry, one result and no categories or
                    // instructions gives ONE_DRUG, while with a category it gives
                    // ONE_DRUG_AND_FILTER; a result size of 0 falls through to the else branch.
                    resultSize == 1 && searchCondition.categories.isEmpty() && searchCondition.instructions.isEmpty() ->
                        DrugSearchMode.ONE_DRUG
                    resultSize == 1 && (searchCondition.categories.isNotEmpty() || searchCondition.instructions.isNotEmpty()) ->
                        DrugSearchMode.ONE_DRUG_AND_FILTER
                    resultSize >= 2 && searchCondition.categories.isEmpty() && searchCondition.instructions.isEmpty() ->
                        DrugSearchMode.MULTI_DRUGS
                    resultSize >= 2 && (searchCondition.categories.isNotEmpty() || searchCondition.instructions.isNotEmpty()) ->
                        DrugSearchMode.MULTI_DRUGS_AND_FILTER
                    else -> DrugSearchMode.ONE_DRUG
                }
            }
        }
        // Reached when there is no code and no tags, whatever the result size.
        return DrugSearchMode.ONE_DRUG
    }
}
