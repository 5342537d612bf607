/*
 * Records which kind of owner was picked and its id, and tells a SaveView which state to show.
 * selectOwnerType maps a CalendarType and the isMyself flag to an OwnerType and makes the matching
 * view call. refreshOwnerView repeats that call from the stored type. The myself, inner-group and
 * outer-group show methods pass the stored id only when it belongs to their own type.
 */
package app.calendar.presenter

import app.util.AppEnvironment
import app.view.SaveView
import jp.syvemex.app.domain.model.calendar.CalendarType
import java.io.Serializable

/**
 * オーナー選択のプレゼンター
 *
 * @property view SaveView
 */
class OwnerSelectPresenter {
    private val currentUserId: String by lazy {
        AppEnvironment.application.currentUser?.id!!
    }
    private lateinit var ownerSelectedId: String
    private var ownerType: OwnerType = OwnerType.MYSELF
    private var view: SaveView? = null

    fun attachView(view: SaveView) {
        this.view = view
    }

    fun showInnerGroup() {
        view?.confirmSave()
        view?.setSaveName(if (ownerType == OwnerType.INNER_GROUP) ownerSelectedId else null)
    }

    fun showStaffOwner() {
        view?.exitSaveScreen()
        view?.showOwnerSelect(
            groupType = CalendarType.STAFF,
            groupId = currentUserId,
            isDepartment = true
        )
    }

    fun showOuterGroup() {
        view?.hideSaveDialog()
        view?.showSaveError(if (ownerType == OwnerType.OUTER_GROUP) ownerSelectedId else null)
    }

    fun showMyselfOwner() {
        view?.showSaveDialog()
        // STAFF counts here as well, so a staff pick also sends its id; every other type passes
        // null.
        view?.showSaveMessage(if (ownerType == OwnerType.MYSELF || ownerType == OwnerType.STAFF) ownerSelectedId else null)
    }

    fun detachView() {
        view = null
    }

    fun selectOwnerType(groupType: Serializable?, groupId: String?, isMyself: Boolean) {
        // A null groupId falls back to the current user's id, so the id is set even when the type
        // is not recognised.
        ownerSelectedId = groupId ?: currentUserId
        if (groupType == CalendarType.STAFF) {
            if (isMyself) {
                ownerType = OwnerType.MYSELF
                view?.exitSaveScreen()
            } else {
                ownerType = OwnerType.STAFF
                view?.showSaveDialog()
            }
        } else if (groupType == CalendarType.INSIDE_GROUP) {
            ownerType = OwnerType.INNER_GROUP
            view?.confirmSave()
        } else if (groupType == CalendarType.OUTSIDE_GROUP) {
            ownerType = OwnerType.OUTER_GROUP
            view?.hideSaveDialog()
        } else {
            // An unrecognised type keeps the previous ownerType but still replaces
            // ownerSelectedId.
            view?.exitSaveScreen()
        }
    }

    fun refreshOwnerView() {
        when (ownerType) {
            // Each branch makes the same view call that selectOwnerType made for that type.
            OwnerType.MYSELF -> view?.exitSaveScreen()
            OwnerType.STAFF -> view?.showSaveDialog()
            OwnerType.INNER_GROUP -> view?.confirmSave()
            OwnerType.OUTER_GROUP -> view?.hideSaveDialog()
        }
    }

    enum class OwnerType {
        MYSELF, STAFF, INNER_GROUP, OUTER_GROUP
    }

}
