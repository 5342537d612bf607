package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentNavigator
import app.notification.MailListAdapter
import app.view.contract.ScheduleView
import app.zalleno.MailListPresenter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.AddressConfirmation
import jp.syvemex.app.presentation.activity.common.NotifyMailAddActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * The notification mail settings: the main notification address, the further addresses (each
 * can be deleted), and two switches (post messages, MR arrivals). Back saves the settings through
 * the presenter; adding or changing an address opens the mail add screen and reloads on return.
 */
class NotifyMailSettingFragment : BaseFragment(), ScheduleView {

    lateinit var presenter: MailListPresenter

    @JvmField var rvMails: RecyclerView? = null
    @JvmField var tvNotificationMail: TextView? = null
    @JvmField var ivPostMessageStick: AppCompatImageView? = null
    @JvmField var ivSettingMailMeetingStick: AppCompatImageView? = null
    @JvmField var btnAddMail: RelativeLayout? = null

    private var mailListAdapter: MailListAdapter? = null

    override fun inject(navigator: FragmentNavigator) {
        navigator.showNotifyMailSetting(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_notify_mail_setting)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mailListAdapter = MailListAdapter(presenter)
        rvMails?.layoutManager = LinearLayoutManager(context)
        rvMails?.adapter = mailListAdapter
        presenter.loadNotifySettings()
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.notify_mail_setting_title)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { presenter.saveNotifySettings() }
        updateHeaderBarIfNeeded(headerBar)
    }

    /** The four clickable parts of the screen share this handler (see the view binding). */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add_mail -> startActivityForResult(NotifyMailAddActivity.createIntent(context, false), REQUEST_MAIL)
            R.id.btn_update_email -> startActivityForResult(NotifyMailAddActivity.createIntent(context, true), REQUEST_MAIL)
            R.id.layout_post_message_setting -> presenter.toggleNotifyPostMessage()
            R.id.layout_setting_mail_meeting -> presenter.toggleNotifyRequestMrArrives()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MAIL && resultCode == Activity.RESULT_OK) presenter.fetchMails()
    }

    override fun showLoading(busy: Boolean) {
        if (busy) showProgress() else dismissProgress()
    }

    override fun showScheduleItems(items: List<AddressConfirmation>) {
        mailListAdapter?.setMails(items)
    }

    /** The main notification address. */
    override fun showScheduleItem(item: AddressConfirmation) {
        tvNotificationMail?.text = item.address
    }

    /** Saved: the screen closes. */
    override fun showScheduleDone() {
        backToPreviousScreen()
    }

    override fun showScheduleEmpty() {
        mailListAdapter?.setMails(emptyList())
    }

    /** True while fewer addresses than the limit are confirmed: one more may be added. */
    override fun showScheduleError(error: Boolean) {
        btnAddMail?.isEnabled = error
    }

    /** Own posts: no switch for it on this screen, it is saved as loaded. */
    override fun setScheduleBusy(busy: Boolean) {}

    override fun hideSchedule() {
        rvMails?.visibility = View.GONE
    }

    /** A tap on an address's delete button: confirmed, it is deleted. */
    override fun showScheduleItemAt(item: AddressConfirmation, position: Int) {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentText(item.address ?: "")
                .setYesListener { dialog ->
                    dialog.dismiss()
                    presenter.deleteMail(item, position)
                }
                .show()
        }
    }

    /** MR arrivals switch. */
    override fun setScheduleVisible(visible: Boolean) {
        ivSettingMailMeetingStick?.isSelected = visible
    }

    /** Visits: no switch for it on this screen, it is saved as loaded. */
    override fun setScheduleEnabled(enabled: Boolean) {}

    override fun backToPreviousScreen() {
        activity?.finish()
    }

    /** Leaving with unsaved changes: confirmed, the screen closes without saving. */
    override fun showUnsavedChangesDialog() {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentText(getString(R.string.notify_mail_setting_unsaved))
                .setYesListener { dialog ->
                    dialog.dismiss()
                    backToPreviousScreen()
                }
                .show()
        }
    }

    /** Post messages switch. */
    override fun setScheduleFlag(confirmed: Boolean) {
        ivPostMessageStick?.isSelected = confirmed
    }

    /** Posts: no switch for it on this screen, it is saved as loaded. */
    override fun setScheduleSaved(saved: Boolean) {}

    /** An address was deleted; its row goes in showScheduleIndex. */
    override fun showScheduleRetry() {}

    override fun showScheduleIndex(position: Int) {
        mailListAdapter?.removeMail(position)
    }

    companion object {
        private const val REQUEST_MAIL = 4201
    }
}
