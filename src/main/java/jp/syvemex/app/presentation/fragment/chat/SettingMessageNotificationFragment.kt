/*
 * Lets the user turn notifications for one chat room on or off and pick a notification sound,
 * which is played as a preview. onCreate reads the room id from the host activity's intent. After
 * the view is built, initView wires the switch and the sound list, and initData then asks the
 * presenter to sync that room. onNotifyStateChanged applies the room's stored state and then swaps
 * the switch listener, so from then on toggles are saved through updateRoomNotify. The sound
 * heading and list are visible only while the switch is on. One lazily built MediaPlayer serves
 * every preview and is released in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import chat2.ChatMessagePresenter

import app.chat.adapter2.SettingNotificationAdapter as SettingNotifyAdapter
import app.di.FragmentNavigator
import app.widget.decoration.DividerDecoration

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import view.SettingMessageNotificationView

class SettingMessageNotificationFragment : BaseFragment(), SettingMessageNotificationView,
    CompoundButton.OnCheckedChangeListener, SettingNotifyAdapter.SoundSelectListener {
    @BindView(R.id.swt_setting_noti)
    lateinit var swtNotify: SwitchCompat

    @BindView(R.id.view_sound)
    lateinit var viewSound: RelativeLayout

    @BindView(R.id.rcv_notify_sound)
    lateinit var rcvNotifySound: RecyclerView

    lateinit var presenter: ChatMessagePresenter

    private var roomId: String? = null

    private lateinit var settingNotifyAdapter: SettingNotifyAdapter

    /**
     * Created on first access; because onDestroy calls release, a player is built there even if no
     * sound was ever played.
     */
    private val player: MediaPlayer by lazy {
        MediaPlayer().apply {
            setVolume(1f, 1f)
            isLooping = false
            setOnCompletionListener {
                // Resetting after playback returns the player to idle, which setDataSource needs
                // on the next preview.
                it.reset()
            }
        }
    }

    private fun playRawSound(context: Context?, resId: Int) {
        try {
            player.also {
                if (it.isPlaying) {
                    // stop alone would leave the player stopped, and setDataSource is only
                    // accepted after reset.
                    it.stop()
                    it.reset()
                }
                // Without a context nothing is played; the descriptor is closed once setDataSource
                // returns or fails.
                val descriptor = context?.resources?.openRawResourceFd(resId) ?: return
                try {
                    it.setDataSource(
                        descriptor.fileDescriptor,
                        descriptor.startOffset, descriptor.length
                    )
                } finally {
                    descriptor.close()
                }
                // prepare is synchronous, so start runs only once the sound is ready.
                it.prepare()
                it.start()
            }
        } catch (ex: Exception) {
            // Any failure of the preview is printed and nothing plays; the fragment goes on.
            ex.printStackTrace()
        }
    }

    private fun initData() {
        // Throws if the intent carried no room id.
        presenter.syncRoomSocket(roomId!!)
    }

    private fun initView() {
        // Until onNotifyStateChanged swaps it out, this listener only shows or hides the sound
        // views and saves nothing.
        swtNotify.setOnCheckedChangeListener(this)
        settingNotifyAdapter = SettingNotifyAdapter(context, presenter.soundOptions, this)
        rcvNotifySound.apply {
            adapter = settingNotifyAdapter
            setHasFixedSize(true)
            addItemDecoration(DividerDecoration(1).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_common_padding_12))
            })
        }
    }

    override fun onNotifyStateChanged(isOn: Boolean?) {
        // Redraws the sound rows from presenter.soundOptions, the list given to the adapter in
        // initView.
        settingNotifyAdapter.notifyDataSetChanged()
        // A null state is treated as off.
        if (isOn == true) {
            viewSound.visibility = View.VISIBLE
            rcvNotifySound.visibility = View.VISIBLE
            // Set while the old listener is still in place, so restoring the stored state does not
            // send an update back to the presenter.
            swtNotify.isChecked = true
        } else {
            viewSound.visibility = View.GONE
            rcvNotifySound.visibility = View.GONE
            swtNotify.isChecked = false
        }

        // Each later toggle both saves the room's setting and shows or hides the sound views.
        swtNotify.setOnCheckedChangeListener { _, isChecked ->
            roomId?.let {
                presenter.updateRoomNotify(it, isChecked)
            }
            if (isChecked) {
                viewSound.visibility = View.VISIBLE
                rcvNotifySound.visibility = View.VISIBLE
            } else {
                viewSound.visibility = View.GONE
                rcvNotifySound.visibility = View.GONE
            }
        }
    }

    override fun onSoundSelected(position: Int) {
        // The preview plays first; the room setting is then sent with the switch's current on or
        // off state.
        playRawSound(context, presenter.soundOptions[position].resource!!)
        roomId?.let {
            presenter.updateRoomNotify(it, swtNotify.isChecked)
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSettingMessageNotification(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the notification switch is handled; other buttons are ignored.
        when (buttonView?.id) {
            R.id.swt_setting_noti -> {
                if (isChecked) {
                    viewSound.visibility = View.VISIBLE
                    rcvNotifySound.visibility = View.VISIBLE
                } else {
                    viewSound.visibility = View.GONE
                    rcvNotifySound.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, roomId stays null and initData will throw.
        if(activity?.intent?.extras != null) {
            roomId = activity!!.intent.extras?.getString("ap2008_key_room_id")
        }
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_setting_message_notification)
    }

    override fun onDestroy() {
        // The player is released before the presenter is detached, and after this it cannot play.
        player.release()
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP2108 メッセージ通知音設定")
        // initView must come first because onNotifyStateChanged uses settingNotifyAdapter, which
        // initView sets.
        initView()
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP2008_TITLE)

        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            activity?.finish()
        }
        headerBar.inflateMenu(R.menu.setting_message_notification)
        // Menu item taps are consumed and trigger nothing else.
        headerBar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener true
        }
    }
}
