/*
 * Pages staff search results into a StaffListView and keeps the user's selection by id. loadStaffs
 * searches on an IO thread and delivers results on the main thread, with a progress dialog in
 * share mode or a setSelectable state otherwise. Taps toggle staff in selectedStaffMap, and
 * restoreState refills it from a Bundle.
 */
package app.calendar.presenter

import app.share.staff.StaffAdapter
import android.os.Bundle
import app.constants.BundleKeys
import app.view.StaffListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.domain.model.Staff
import app.calendar3.StaffSearchUseCase
import io.reactivex.disposables.CompositeDisposable

class StaffSelectPresenter : StaffAdapter.StaffListListener {
    private val disposables = CompositeDisposable()

    private var view: StaffListView? = null
    private var hasMore = true
    val staffList = ArrayList<Staff>()
    /**
     * Keyed by staff id with insertion order kept, so getSelectedStaffs lists staff in selection
     * order; a staff member deselected and then reselected moves to the end.
     */
    val selectedStaffMap: MutableMap<String, Staff> = LinkedHashMap()
    var department: Department? = null

    fun getSelectedStaffs(): ArrayList<Staff> {
        return ArrayList(selectedStaffMap.values)
    }

    lateinit var getShareStaffUseCase: StaffSearchUseCase

    fun attachView(view: StaffListView) {
        this.view = view
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val selectedStaffs: List<Staff>? = savedInstanceState.getParcelableArrayList<Staff>(BundleKeys.selectedStaffKey)
            if (selectedStaffs != null) {
                selectedStaffs.forEach {
                    selectedStaffMap[it.id!!] = it
                }
            }
        }
    }

    private fun showLoading(isShareMode: Boolean) {
        if (isShareMode) view?.showProgressDialog(true) else view?.setSelectable(true)
    }

    private fun hideLoading(isShareMode: Boolean) {
        if (isShareMode) view?.showProgressDialog(false) else view?.setSelectable(false)
    }


    fun loadStaffs(textSearch: String, isShareMode: Boolean) {
        // Share mode ignores hasMore and always loads; paged loading stops once a short page
        // arrives.
        if (!hasMore && !isShareMode) return

        // 読み込み済みの件数から次のページ番号を求める
        val offset = if (isShareMode) 0 else staffList.size / LIMIT
        val departmentId = department?.id ?: ""
        getShareStaffUseCase.searchStaff(departmentId, textSearch, offset, LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(isShareMode) }
            .doFinally {
                hideLoading(isShareMode)
                // Runs after both success and error, so the view's selection is cleared either
                // way.
                view?.clearStaffSelection()
            }
            .subscribe(
                { onStaffsLoaded(isShareMode, it) },
                { onLoadError(it) }
            )
            .addTo(disposables)
    }

    private fun onStaffsLoaded(isShareMode: Boolean, it: List<Staff>) {
        // A full page of 20 means more may follow, while a page of 7 ends paging. If the last page
        // holds exactly 20, one more request returns empty before paging stops.
        hasMore = it.size == LIMIT
        // In share mode emptiness depends on this page alone; otherwise the list counts as empty
        // only when nothing was loaded before and this page is empty too.
        val empty = if (isShareMode) it.isEmpty() else staffList.isEmpty() && it.isEmpty()
        view?.showStaffs(it, isShareMode, empty)
    }

    private fun onLoadError(it: Throwable) {
        view?.let { v ->
            v.showError(it)
        }
    }

    override fun onClickItemListener(position: Int) {
        view?.refreshStaffList()
        val staff = staffList[position]
        // Tapping a selected staff member removes them and tapping any other adds them, so two
        // taps restore the previous selection.
        if (selectedStaffMap.containsKey(staff.id)) {
            selectedStaffMap.remove(staff.id)
        } else {
            selectedStaffMap[staff.id!!] = staff
        }
        view?.showStaffCount(position)
    }

    companion object {
        const val LIMIT = 20
    }


}
