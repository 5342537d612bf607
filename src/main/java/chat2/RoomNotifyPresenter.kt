package chat2

import app.group.contents.RoomListPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo

/**
 * The presenter of the list of chat rooms with other offices and customers (missing from the first
 * commit; written from OuterRoomListFragment). RoomListPresenter loads, pages and updates the rooms;
 * this one opens a room and tells the screen when the list holds no room.
 */
class RoomNotifyPresenter : RoomListPresenter<RoomNotifyView>() {

    /** The room types this list shows. */
    val roomListType: List<String>
        get() = getTargetTypes()

    /** Only the placeholder row left: the screen shows its empty text. */
    override fun onRoomsUpdated() {
        view?.setPickerEnabled(!hasMultipleRooms())
    }

    /**
     * Opens a room. With refresh, the room is read again first, so the list shows its latest state
     * and a room that is gone shows the error instead of opening.
     */
    fun openRoom(types: List<String>, roomId: String, refresh: Boolean) {
        if (!refresh) {
            view?.onRoomOpened(roomId)
            return
        }
        view?.showProgressDialog(true)
        getListRoomUseCase.loadRoomInfo(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ room ->
                view?.showProgressDialog(false)
                // Only a room of this list's types has its row brought up to date
                if (room.type?.name in types) updateRoom(room)
                view?.onRoomOpened(roomId)
            }, {
                view?.showProgressDialog(false)
                view?.handleError(it)
            })
            .addTo(disposables)
    }
}
