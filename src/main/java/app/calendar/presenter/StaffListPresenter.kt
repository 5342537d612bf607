/*
 * Loads the meeting owners for a staff picker, puts the logged-in user first, and gives the view
 * the list along with the id to preselect. The current user's staff record is built lazily, once,
 * from the session's login user. It is reused both by the sorting step and as the default
 * selection.
 */
package app.calendar.presenter

import app.calendar3.MeetingOwnerUseCase
import app.util.AppEnvironment
import app.view.StaffSelectionView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.User
import java.util.Collections
import javax.inject.Inject

class StaffListPresenter {
    @Inject
    lateinit var getCalenderMeetingOwnerUC: MeetingOwnerUseCase

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var view: StaffSelectionView? = null

    private val currentStaff: Staff by lazy {
        val loginUser: User = AppEnvironment.userSession().getLoginUser()!!
        Staff().apply {
            id = loginUser.id
            officeId = loginUser.officeId
        }
    }

    fun setView(view: StaffSelectionView) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposables.dispose()
    }

    /**
     * A null selectedId preselects the current user's id.
     */
    fun loadStaffs(selectedId: String?) {
        getCalenderMeetingOwnerUC.fetchMeetingOwners()
            .map { staffs ->
                // move the current staff to the head, adding it when missing
                val sortedStaffs = staffs.toMutableList()
                // Example: for [A, B, C] where C is the current user, swapping 0 and 2 gives [C,
                // B, A], so A takes C's old place instead of shifting down. If the user is absent,
                // [A, B] becomes [current, A, B], and an empty list becomes [current].
                val currentUser = if (sortedStaffs.any { it.id == currentStaff.id })
                    sortedStaffs.find { it.id == currentStaff.id }
                else
                    null
                // Collections.swap returns Unit, which is non-null, so the elvis branch runs only
                // when no matching staff was found.
                currentUser?.run {
                    Collections.swap(sortedStaffs, 0, sortedStaffs.indexOf(this))
                } ?: sortedStaffs.add(0, currentStaff)
                sortedStaffs
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                { staffs -> view?.showStaffSelection(staffs, selectedId ?: currentStaff.id!!) },
            { error -> view?.showError(error) })
            .addTo(disposables)
    }
}
