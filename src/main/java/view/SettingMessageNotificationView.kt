package view

import callback.BaseView

/**
 * The room notification settings screen (SettingMessageNotificationFragment) as its presenter sees it.
 * Written from the fragment's override.
 */
interface SettingMessageNotificationView : BaseView {
    /** The room's notify setting as loaded; null when the room has none. */
    fun onNotifyStateChanged(isOn: Boolean?)
}
