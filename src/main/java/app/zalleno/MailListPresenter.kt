/*
 * Drives a notification-mail settings screen through a ScheduleView. Loading, refreshing, saving
 * and deleting a mail each run a use case on the io scheduler, deliver results on the main thread
 * and show the loading indicator for the length of the call. The fetched NotifySettings object
 * becomes mailSettings, and the toggles and deletions change it in place. draftSettings holds a
 * separate copy of four flags, taken after each load or successful save, and onBackPressed
 * compares the two to decide whether to warn about unsaved changes. Every subscription goes into
 * one CompositeDisposable, so detach cancels all pending work and drops the view.
 */
package app.zalleno

import app.chat.attachment.MailSettingUpdateUseCase
import app.chat.attachment.MailSettingsInteractor
import app.chat.attachment.SettingFetchUseCase
import app.notification.MailListAdapter
import app.view.contract.ScheduleView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.AddressConfirmation
import jp.syvemex.app.domain.model.MailContact
import jp.syvemex.app.domain.model.NotifySettings

class MailListPresenter : MailListAdapter.ItemClickListener {

    /**
     * These are set after construction and must be assigned before any load, refresh, save or
     * delete call, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var getNotifyMailSettingUseCase: SettingFetchUseCase
    lateinit var saveNotifyMailSettingUseCase: MailSettingUpdateUseCase
    lateinit var deleteMailUseCase: MailSettingsInteractor

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var view: ScheduleView? = null
    /**
     * Holds the object that was last loaded. Its mails list no longer contains the first entry,
     * which has been moved into firstMail.
     */
    private var mailSettings: NotifySettings? = null
    private var draftSettings: NotifySettings? = null
    private lateinit var firstMail: AddressConfirmation

    /**
     * Nothing happens before settings are loaded, because mailSettings is still null. position
     * indexes the list without firstMail.
     */
    override fun clickDeleteMail(position: Int) {
        mailSettings?.mails?.get(position)?.let {
            view?.showScheduleItemAt(it, position)
        }
    }

    fun attach(view: ScheduleView) {
        this.view = view
    }

    fun detach() {
        disposables.dispose()
        view = null
    }

    fun saveNotifySettings() {
        val settings = mailSettings ?: return

        val disposable = saveNotifyMailSettingUseCase.updateSetting(settings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                { assignMailSetting(mailSettings!!) },
                { view?.showError(it) }
            )
        disposable.addTo(disposables)
    }

    /**
     * Refreshes the draft from the saved settings, so onBackPressed no longer treats the saved
     * edits as pending.
     */
    private fun assignMailSetting(w: NotifySettings) {
        copyMailSettings(w)
        view?.showScheduleDone()
    }

    /**
     * Only these four flags are copied. The mails list and notifyRequestMrArrivesEnable are not
     * carried into the draft.
     */
    private fun copyMailSettings(w: NotifySettings) {
        draftSettings = NotifySettings().apply {
            notifyPostEnable = w.notifyPostEnable
            notifyMyPostEnable = w.notifyMyPostEnable
            notifyPostMessageEnable = w.notifyPostMessageEnable
            notifyVisitEnable = w.notifyVisitEnable
        }
    }

    fun loadNotifySettings() {
        val disposable = getNotifyMailSettingUseCase.fetchSetting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                { assignMailSettings(it) },
                { view?.showError(it) }
            )
        disposable.addTo(disposables)
    }

    private fun assignMailSettings(w: NotifySettings) {
        copyMailSettings(w)
        mailSettings = w
        // The first mail is shown on its own; the remaining ones form the list.
        firstMail = w.mails.removeAt(0)
        view?.showScheduleItem(firstMail)

        val mails: List<AddressConfirmation> = w.mails
        view?.showScheduleItems(mails)
        view?.setScheduleSaved(w.notifyPostEnable)
        view?.setScheduleBusy(w.notifyMyPostEnable)
        view?.setScheduleFlag(w.notifyPostMessageEnable)
        view?.setScheduleEnabled(w.notifyVisitEnable)
        view?.setScheduleVisible(w.notifyRequestMrArrivesEnable)
        // True when fewer than MAX_MAIL_COUNT of the remaining mails are confirmed, with the first
        // mail not counted. Four confirmed mails give true and five give false.
        view?.showScheduleError(
            mails.count { it.confirmed } < MAX_MAIL_COUNT)
    }

    fun fetchMails() {
        // Only refreshes after an initial load. It replaces just the mails list and leaves the
        // flags and draftSettings untouched, so unsaved toggles survive.
        mailSettings ?: return

        val disposable = getNotifyMailSettingUseCase.fetchSetting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                {
                    firstMail = it.mails.removeAt(0)
                    view?.showScheduleItem(firstMail)
                    view?.showScheduleItems(it.mails)
                    mailSettings?.mails = it.mails
                },
                { view?.showError(it) }
            )
        disposable.addTo(disposables)
    }

    fun toggleNotifyPostMessage() {
        val w = mailSettings ?: return
        // Changes mailSettings in place without saving it. The change stays pending until
        // saveNotifySettings succeeds.
        w.notifyPostMessageEnable = !w.notifyPostMessageEnable
        view?.setScheduleFlag(w.notifyPostMessageEnable)
    }

    fun toggleNotifyRequestMrArrives() {
        val w = mailSettings ?: return
        w.notifyRequestMrArrivesEnable = !w.notifyRequestMrArrivesEnable
        view?.setScheduleVisible(w.notifyRequestMrArrivesEnable)
    }

    fun deleteMail(mail: AddressConfirmation, position: Int) {
        mailSettings ?: return

        // Deletes on the server by address. The local list changes only after that call succeeds.
        val disposable = deleteMailUseCase.updateMailSettings(MailContact(mail.address))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                {
                    view?.showScheduleRetry()
                    // Removes the first element equal to mail, using the equality of
                    // AddressConfirmation.
                    mailSettings?.mails?.remove(mail)
                    view?.showScheduleIndex(position)
                    // Uses the same confirmed-count threshold as assignMailSettings, counted after
                    // the removal. The result is true when mailSettings is null.
                    view?.showScheduleError(
                        mailSettings?.mails?.count { it.confirmed }?.let { conf -> conf < 5 } ?: true)
                },
                { view?.showError(it) }
            )
        disposable.addTo(disposables)
    }

    /**
     * Warns only when both the draft and the current settings exist and are not equal. Before any
     * load, back navigation goes ahead directly.
     */
    fun onBackPressed() {
        val draft = draftSettings
        if (draft != null) {
            val settings = mailSettings
            if (settings != null && draft != settings) {
                view?.showUnsavedChangesDialog()
                return
            }
        }
        view?.backToPreviousScreen()
    }

    fun onSettingsClick() {
        view?.showScheduleEmpty()
    }

    companion object {
        private const val MAX_MAIL_COUNT: Int = 5
    }
}
