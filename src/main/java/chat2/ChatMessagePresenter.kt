package chat2

import app.chat.ChatMessageRepository
import app.content.change.NotificationOption
import app.util.AppEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.chat.EditNotifyCommand
import view.SettingMessageNotificationView

/**
 * The notification setting of one chat room (SettingMessageNotificationFragment): whether the room
 * notifies and with which of the four sounds, read from and saved over the chat socket (missing
 * from the first commit; written from the fragment's calls).
 */
class ChatMessagePresenter {

    lateinit var chatMessageUseCase: ChatMessageRepository

    private var view: SettingMessageNotificationView? = null
    private val disposables = CompositeDisposable()

    /** The four sounds, numbered 1 to 4 as the server stores them; the first is the default. */
    val soundOptions: ArrayList<NotificationOption> = arrayListOf(
        option(1, R.raw.chat_sound_01, R.string.setting_group_notification_sound_1, true),
        option(2, R.raw.chat_sound_02, R.string.setting_group_notification_sound_2),
        option(3, R.raw.chat_sound_03, R.string.setting_group_notification_sound_3),
        option(4, R.raw.chat_sound_04, R.string.setting_group_notification_sound_4)
    )

    private fun option(sound: Int, resource: Int, name: Int, checked: Boolean = false) = NotificationOption().apply {
        this.sound = sound
        this.resource = resource
        this.name = AppEnvironment.applicationContext.getString(name)
        this.checked = checked
    }

    private val userId: String
        get() = AppEnvironment.getUser()?.officeUserId ?: ""

    fun attachView(view: SettingMessageNotificationView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    /** Reads the room's setting: the sound it names is checked and the screen shows the switch. */
    fun syncRoomSocket(roomId: String) {
        view?.showProgressDialog(true)
        chatMessageUseCase.loadRoomStatus(userId, roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                view?.showProgressDialog(false)
                val notification = status.notification
                notification?.sound?.let { sound ->
                    soundOptions.forEach { it.checked = it.sound == sound }
                }
                view?.onNotifyStateChanged(notification?.allowNotify)
            }, {
                view?.showProgressDialog(false)
                view?.handleError(it)
            })
            .addTo(disposables)
    }

    /** Saves whether the room notifies, with the sound that is checked. */
    fun updateRoomNotify(roomId: String, isOn: Boolean) {
        val command = EditNotifyCommand().apply {
            user = userId
            room = roomId
            notification = EditNotifySetting().apply {
                allowNotify = isOn
                sound = soundOptions.firstOrNull { it.checked }?.sound
            }
        }
        chatMessageUseCase.fetchRoomSetting(userId, command)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { view?.handleError(it) })
            .addTo(disposables)
    }
}
