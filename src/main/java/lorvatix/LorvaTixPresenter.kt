package lorvatix

import app.di2.DayEventDeleter
import app.di2.DayEventLoader
import javax.inject.Inject
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.calendar.daily.DayReference
import jp.syvemex.app.domain.model.calendar.daily.DayReferenceList
import app.calendar.view.DailyReferencesView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class LorvaTixPresenter  {
    @Inject
    lateinit var searchCalendarDayUseCase: DayEventLoader

    @Inject
    lateinit var postSaveReferencesUseCase: DayEventDeleter
    // View interface
    private var view: DailyReferencesView? = null

    /** All references from the first load (used for search filtering) */
    private var allReferences: List<DayReference>? = null
    var visibleReferences: MutableList<DayReference> = ArrayList()
    var staffReferences: ArrayList<DayReference> = ArrayList()
    var insideGroupReferences: ArrayList<DayReference> = ArrayList()
    var outsideGroupReferences: ArrayList<DayReference> = ArrayList()


    lateinit var firstDayReference: DayReference

    /** Whether this is the first load (initialization) */
    private var isFirstLoad = true
    /** CompositeDisposable for managing RxJava subscriptions */
    private val disposables = CompositeDisposable()

    /**
     * Attach view
     */
    fun attachView(view: DailyReferencesView) {
        this.view = view
    }

    /**
     * Detach view and cleanup
     */
    fun detachView() {
        // Pending loads and saves are dropped here, so their results never reach a detached view.
        disposables.dispose()
        this.view = null
    }

    /**
     * Search references with optional keyword filtering
     *
     * @param keySearch optional search keyword to filter by name/nameKana (default: empty)
     */
    fun searchReferences(keySearch: String = "") {
        // The keyword passes through unchanged, but filterReferences filters on keySearch, so the
        // emitted value only starts the chain.
        Observable.create<String> { emitter ->
            emitter.onNext(keySearch)
            emitter.onComplete()
        }
        .flatMap { keyword ->
            filterReferences(keySearch, keyword)
        }
        .map { dailyReferences ->
            categorizeReferences(dailyReferences)
        }
        .compose(applySchedulers())
        .subscribe(
            { categorizedData ->
                showLoadedReferences(categorizedData)
            },
            { error ->
                handleSearchError(error)
            }
        )
        .addTo(disposables)
    }

    /**
     * Save selected references
     *
     * Puts the first day reference first, then reindexes the others starting from 2
     *
     * @param lorvaTix list of references to save with order indices
     */
    fun saveReferences(lorvaTix: DayReferenceList) {
        // Throws if items is null, so a save needs a populated list; firstDayReference must be set
        // before this call or the lateinit read fails.
        val items = lorvaTix.items!!

        // Separate first item and others
        val firstItem = firstDayReference
        // Every item from the argument is reindexed, including one equal to firstDayReference if
        // the caller left it in, so it can appear twice.
        val otherItems = items


        val otherItemslist=ArrayList<DayReference>()
        // Order 1 is left for firstDayReference, which keeps its own order value; for three items
        // the others become 2, 3 and 4.
        var currentIndex = 2 // Start from 2, then increment

// Reindex other items starting from 2
        otherItems.forEach { item ->

            item.order = currentIndex
            currentIndex++

            otherItemslist.add(item)
        }

// Combine all items in correct order
        val reorderedItems = ArrayList<DayReference>().apply {
            add(firstItem )
            addAll(otherItemslist)
        }

        // Update lorvaTix with reordered items
        lorvaTix.items = reorderedItems

        // The list sent here has firstDayReference at index 0, followed by the renumbered items.
        postSaveReferencesUseCase.deleteDayEvent(lorvaTix)
            .compose(applySchedulers())
            .subscribe(
                {
                    onSaveSuccess()
                },
                { error ->
                    handleSaveError(error)
                }
            )
            .addTo(disposables)
    }

    /**
     * Loads references on the first load, otherwise filters the loaded ones by keyword
     */
    private fun filterReferences(keySearch: String,keyword: String): Observable<DayReferenceList> {
        // The first call loads from the use case, and every later call filters the cached
        // allReferences locally with no reload.
        if(isFirstLoad){
            return searchCalendarDayUseCase.loadDayEvents()
        }else{
            // Local filter
            val filterKey = keySearch.replace(Regex("\\s+"), "").lowercase()

            // If allReferences is still null, items becomes null and categorizeReferences yields
            // three empty lists.
            val filteredList = allReferences?.filter { ref ->
                if (ref.calendarType == "INSIDE_GROUP" || ref.calendarType == "OUTSIDE_GROUP") {
                    // Group names are lowercased before matching, and nameKana is ignored for
                    // groups.
                    ref.name?.replace(Regex("\\s+"), "")?.lowercase()?.contains(filterKey) == true
                } else {
                    val nameClean = ref.name?.replace(Regex("\\s+"), "")?.lowercase()
                    val nameKanaClean = ref.nameKana?.replace(Regex("\\s+"), "")?.lowercase()

                    // An empty key matches any reference with a non-null name or nameKana, but
                    // drops one where both are null.
                    nameClean?.contains(filterKey) == true ||
                            nameKanaClean?.contains(filterKey) == true
                }
            }

            // Wrap filtered list to DayReferenceList
            val filterResult = DayReferenceList().apply {
                items = filteredList
            }

            return Observable.just(filterResult)

        }
    }

    /**
     * Categorize references by type and handle visibility
     *
     * @return Triple of (staff, insideGroup, outsideGroup) references
     */
    private fun categorizeReferences(dailyReferences: DayReferenceList): Triple<ArrayList<DayReference>, ArrayList<DayReference>, ArrayList<DayReference>> {
        val staffRefs = arrayListOf<DayReference>()
        val insideGroupRefs = arrayListOf<DayReference>()
        val outsideGroupRefs = arrayListOf<DayReference>()

        // References whose calendarType is not one of the three values below are dropped from
        // every list.
        dailyReferences.items?.forEachIndexed { _, reference ->
            // First load: detect visible items
            if (reference.visible && isFirstLoad) {
                // Only during the first load does visibleReferences collect the server's visible
                // flags; afterwards it becomes the source of truth.
                visibleReferences.add(reference)
            }

            // Sync visibility state with previously selected items
            if (!isFirstLoad) {
                // After the first load each reference's visible flag is overwritten from
                // visibleReferences by id, so selections survive later filtering.
                reference.visible = visibleReferences.any { it.id == reference.id }
            }

            // Categorize by type
            when (reference.calendarType) {
                "STAFF" -> staffRefs.add(reference)
                "INSIDE_GROUP" -> insideGroupRefs.add(reference)
                "OUTSIDE_GROUP" -> outsideGroupRefs.add(reference)
            }
        }

        // Update state for first load
        if (isFirstLoad) {
            // The unfiltered set is cached once here, and later searches filter only this list.
            this.allReferences = dailyReferences.items ?: emptyList()

            // Sort visibleReferences by order
            visibleReferences = visibleReferences.sortedWith(ReferenceOrderComparator()).toMutableList()

            // isFirstLoad must be cleared last, because the loop above and the sort both depend on
            // it still being true.
            isFirstLoad = false
        }

        return Triple(staffRefs, insideGroupRefs, outsideGroupRefs)
    }

    /**
     * Show loaded references to view
     */
    private fun showLoadedReferences(result: Triple<ArrayList<DayReference>, ArrayList<DayReference>, ArrayList<DayReference>>) {
        view?.showDays(result.first, result.second, result.third)
    }

    /**
     * Handle search error
     */
    private fun handleSearchError(error: Throwable) {
        view?.let {
            it.handleError(error)
        }
    }

    /**
     * Handle save success
     */
    private fun onSaveSuccess() {
        view?.refresh()
    }

    /**
     * Handle save error
     */
    private fun handleSaveError(error: Throwable) {
        view?.let {
            it.handleError(error)
        }
    }

    /**
     * Comparator for sorting references by order
     */
    class ReferenceOrderComparator : Comparator<DayReference> {
        override fun compare(o1: DayReference, o2: DayReference): Int {
            // compareValues puts a null order before any set order.
            return compareValues(o1.order, o2.order)
        }
    }
}
