/*
 * Keeps stamp categories from the contact service in the local ItemRepository. A load turns each
 * StampGroup2 into a StampCate with its stamps sorted by order, then saves each one. syncStamps
 * loads only when the repository is empty. loadCategories returns stored collections, or loads
 * from the service when none are stored, and sometimes starts a background refresh whose result is
 * ignored.
 */
package app.usecase2

import app.attachment.ContentCollection
import app.community.Stamp
import app.community.StampGroup2
import app.core.service.ContactService
import app.repository.ItemRepository
import jp.syvemex.app.presentation.model.stamp.StampCate
import jp.syvemex.app.presentation.model.stamp.StampItemView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.security.SecureRandom

class StampCategoryUseCase {
    lateinit var stampDao: ItemRepository
    lateinit var repos: ContactService

    /**
     * Expects each element to be a Pair whose second is a Stamp, else the casts throw; a null
     * order counts as 0.
     */
    class OrderComparator<T>: Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int {
            val n1Order = ((o1 as Pair<*, *>).second as Stamp).order ?: 0
            val n2Order = ((o2 as Pair<*, *>).second as Stamp).order ?: 0
            return compareValues(n1Order, n2Order)
        }
    }

    private fun loadStampCategories(): Observable<ArrayList<StampCate>> =
            repos.fetchContacts().map(::mapToCategories)
                    .doOnNext(::saveCategories)

    private fun mapToCategories(items: List<StampGroup2>): ArrayList<StampCate> {
        val stampCateList: ArrayList<StampCate> = ArrayList()
        items.forEach { item ->
            run {
                val stampCate =
                    StampCate().apply {
                        title = item.name
                        id = item.id
                        // toMap keeps the sorted order, and a repeated key keeps its first
                        // position with the last value; null stamps add no views.
                        item.stamps
                            ?.toList()
                            ?.sortedWith(OrderComparator())
                            ?.toMap()
                            ?.forEach { entry ->
                                run {
                                    val key = entry.key
                                    val stamp = entry.value
                                    val view = StampItemView.convert(key, stamp)
                                    // Stamps that StampItemView cannot convert are skipped, and
                                    // nothing is added when stampList is null.
                                    if (view != null) {
                                        stampList?.add(view)
                                    }
                                }
                            }
                    }

                stampCateList.add(stampCate)
            }
        }

        return stampCateList
    }

    private fun saveCategories(items: List<StampCate>) {
        items.forEach({item -> run {
            stampDao.save(StampCate.convertToEntity(item))
        }
        })
    }

    fun syncStamps() {
        // The repository check runs on the computation scheduler; true means empty, and the flag
        // is then discarded.
        Observable.fromCallable(::queryHasStamps)
                .doOnNext(::syncIfEnabled)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::ignoreFlag, ::logFlagError)
    }

    private fun queryHasStamps(): Boolean =
        stampDao.isEmpty()

    /**
     * Starts a separate subscription that the outer stream neither waits for nor disposes.
     */
    private fun syncIfEnabled(shouldSync: Boolean) {
        if (shouldSync) {
            // Errors from this load are only printed.
            loadStampCategories().subscribeOn(Schedulers.io()).subscribe(::ignoreCategories, ::logCategoriesError)
        }
    }

    private fun ignoreFlag(@Suppress("unused_parameter") flag: Boolean){
        // noop
    }

    private fun logFlagError(error: Throwable) {
        error.printStackTrace()
    }

    fun loadCategories(): Observable<List<StampCate>> {
        // With no subscribeOn, the repository query runs on the subscriber's thread.
        return Observable.fromCallable(::queryCategories)
            .flatMap (::convertCategories)
    }

    private fun queryCategories(): List<ContentCollection> = stampDao.findAllCollections()

    private fun convertCategories(items: List<ContentCollection>):
            ObservableSource<out List<StampCate>> =
        if(items.isEmpty()) {
            loadStampCategories()
        } else {
            refreshStampsRandomly()
            Observable.just(items.map { StampCate.convertToStampCate(it) })
        }


    private fun refreshStampsRandomly() {
        val r: SecureRandom = SecureRandom()
        // nextInt(100) yields 0 to 99, so only values 81 to 99 trigger a refresh, about 19 calls
        // in 100.
        if(r.nextInt(100) > 80) {
            // observeOn only moves delivery to io; the fetch is subscribed on the calling thread,
            // and the stored list is returned regardless.
            loadStampCategories()
                .observeOn(Schedulers.io())
                .subscribe(::ignoreCategories, ::logCategoriesError)
        }
    }

    private fun ignoreCategories(stampCategories: MutableList<StampCate>?) {
        // noop
    }

    private fun logCategoriesError(error: Throwable) {
        error.printStackTrace()
    }
}
