/*
 * Base fragment for room screens that reacts when a room is deleted. It registers with EventBus
 * when its view is created and unregisters in onDestroy. While registered, a RoomDeletedEvent is
 * passed to the abstract onRoomDeleted with the room id. showRoomDeletedDialog shows an alert at
 * most once per instance. Confirming the alert posts a RoomDeletedNotice and finishes the host
 * activity.
 */
package app.injection.chat

import android.os.Bundle
import android.view.View
import event.RoomDeletedEvent
import event.RoomDeletedNotice
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog

abstract class BaseRoomFragment : BaseFragment() {
    /**
     * Set before the context is checked and never reset, so a second call does nothing even if the
     * first found no context.
     */
    private var dialogShown = false

    abstract fun onRoomDeleted(roomId: String)

    protected fun notifyRoomDeleted() {
        val notice = RoomDeletedNotice()
        // post only when someone listens for this event
        if (EventBus.getDefault().hasSubscriberForEvent(RoomDeletedNotice::class.java)) {
            EventBus.getDefault().post(notice)
        }
    }

    protected fun showRoomDeletedDialog() {
        if (dialogShown) return
        dialogShown = true
        // With no context attached, no dialog is shown, and dialogShown is still true.
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP2004_LBL_10)
                .setYesListener {
                    notifyRoomDeleted()
                    activity?.finish()
                    it.dismiss()
                }
                .show()
        }
    }


    /**
     * Called by EventBus for each posted RoomDeletedEvent while this fragment is registered. A
     * null room id is passed on as an empty string.
     */
    @Subscribe
    fun listenerRoomDeleted(event: RoomDeletedEvent) {
        onRoomDeleted(event.room.id.orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration starts here and lasts until onDestroy.
        registerEventBus(this)
    }

    companion object
}
