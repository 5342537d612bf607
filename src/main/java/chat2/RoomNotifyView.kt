package chat2

import callback.PickerView

/**
 * What RoomNotifyPresenter's room list screen shows beyond the list itself (missing from the first
 * commit; written from OuterRoomListFragment, which overrides these members): the loading state and
 * a room that is ready to open.
 */
interface RoomNotifyView : PickerView {
    fun setLoading(isLoading: Boolean)
    fun onRoomOpened(roomId: String?)
}
