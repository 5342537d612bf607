/*
 * Presents a screen's attached files, taking a content id and a group-or-message type from an
 * Intent and loading attachments into an AttachedFilesView through RxJava streams. handleIntent
 * must run before any loader, because contentId is lateinit and every query uses it.
 * loadAttachments does one full fetch, loadPage pages with a cursor kept in page, lastCreatedTime
 * and lastAttachmentId, and listenForAttachments reacts to live events. Every subscription goes
 * into one CompositeDisposable that detachView clears. Each load marks items for medical-staff
 * display by comparing office ids with the current user.
 */
package app.zalleno

import app.notification.AttachedFilesAdapter
import android.content.Context
import android.content.Intent
import android.util.Pair
import app.constants.HashHelper as DefaultPrefixHolder
import app.group.ContentsUseCase
import app.view.contract.AttachedFilesView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.common.extension.getCurrentUser
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.presentation.model.common.AttachmentState
import app.meeting4.AttachmentList
import app.chat.ChatMessageRepository
import timber.log.Timber
import app.chat.attachment.AttachmentFetcher
import app.chat.attachment.AttachmentInteractor
import app.chat.attachment.GroupLookup
import app.util.AppEnvironment
import app.util.ChatMessageHelper

class AttachmentPresenter @Inject constructor() : AttachedFilesAdapter.AttachmentListener {
    @Inject
    lateinit var attachFilesUseCase: AttachmentInteractor

    @Inject
    lateinit var listenAttachmentUseCase: GroupLookup

    @Inject
    lateinit var fileUploader: ChatMessageRepository

    @Inject
    lateinit var getAttachmentRoomUseCase: AttachmentFetcher

    @Inject
    lateinit var createContentUseCase: ContentsUseCase

    @Inject
    lateinit var context: Context

    /**
     * Null until attachView and after detachView, so every view call is null-safe and is skipped
     * while no view is attached.
     */
    private var view: AttachedFilesView? = null
    private val disposables = CompositeDisposable()
    var typeGroupOrMessage = DefaultPrefixHolder.noValue
        private set
    /**
     * Paging cursor for loadPage, reset by a top load and moved forward by each later page.
     */
    private var hasMore = true
    private var page = 0
    private var lastCreatedTime = 0L
    private lateinit var contentId: String
    private var lastAttachmentId: String? = null
    var attachments = ArrayList<Attachment>()
        private set

    /**
     * Resolved on first access, which happens in loadAttachments; the !! throws if no user is
     * logged in at that point.
     */
    val officeUserId: String by lazy {
        AppEnvironment.instance.application.loggedInUser?.officeUserId!!
    }

    fun listenForAttachments(groupId: Long) {
        // Assumes handleIntent has already set contentId, otherwise the lateinit access throws.
        listenAttachmentUseCase.fetchGroupInfo(contentId, groupId)
            .flatMap { (attachmentEvent, payload) ->
                // Event type 1 carries an attachment to resolve, type 2 an attachment id
                when (attachmentEvent) {
                    1 -> attachFilesUseCase.addAttachment(
                        contentId,
                        payload
                    )
                        .map { attachment -> AttachmentState.AttachmentStateAttached(attachment) }

                    // payload.first is cast to String, so a type 2 event with a non-String first
                    // element fails with a ClassCastException and reaches Timber::e.
                    2 -> Observable.just<AttachmentState>(
                        AttachmentState.AttachmentStateById(payload.first as String)
                    )

                    else -> Observable.just<AttachmentState>(AttachmentState.AttachmentStateEmpty())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ attachmentState ->
                when (attachmentState) {
                    is AttachmentState.AttachmentStateAttached -> uploadAttachment(attachmentState.attachment)
                    is AttachmentState.AttachmentStateById -> removeAttachmentById(attachmentState.attachmentId)
                    else -> Unit
                }
            }, Timber::e)
            .addTo(disposables)
    }

    /**
     * The page fetch only decides when the view is updated: with onErrorReturn it falls back to an
     * empty AttachmentList, and in both callbacks the attachment is placed at position 0.
     */
    private fun uploadAttachment(attachment: Attachment) {
        var disposable: Disposable? = null
        // Keeps the Disposable in a local variable so each callback can remove its own
        // subscription from the composite once it has finished.
        disposable = createContentUseCase
            .getGroupContentsPage(contentId, page, 0)

            .onErrorReturn {
                AttachmentList()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->

                val attachments = arrayListOf(attachment)
                attachments.forEach {
                    if (it.sendToMedicalStaff) {
                        // With no current user this is true only when the attachment's officeId is
                        // also null.
                        it.isShowMedicalStaff = it.officeId == getCurrentUser()?.officeId
                    }
                }

                view?.updateAttachment(0, attachments.firstOrNull() ?: attachment)
                disposable?.let { disposables.remove(it) }
            }, { error ->
                Timber.e(error)
                view?.updateAttachment(0, attachment)
                disposable?.let { disposables.remove(it) }
            })
        disposables.add(disposable)
    }

    private fun removeAttachmentById(attachmentId: String) {
        // Skips the view call when no attachment has the id, because indexOfFirst then returns -1.
        attachments.indexOfFirst { it.id == attachmentId }.takeIf { it != DefaultPrefixHolder.invalidIndex }
            ?.let { index ->
                view?.run {
                    showAttachmentCount(index)
                }
            }
    }

    fun attachView(view: AttachedFilesView) {
        this.view = view
    }

    fun detachView() {
        // clear disposes every pending load, so results that arrive after detaching never reach
        // the view.
        disposables.clear()
        view = null
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        typeGroupOrMessage =
            intent.getIntExtra("TYPE_GROUP_OR_MESSAGE", DefaultPrefixHolder.noValue)

        // Asks the view to leave but still goes on to read the ID, so contentId is set even in
        // this case.
        if (typeGroupOrMessage == DefaultPrefixHolder.noValue) view?.backToPreviousScreen()

        // A missing ID extra leaves contentId empty rather than uninitialized, so later loads
        // still run.
        intent.getStringExtra("ID").takeIf { true }?.let { id ->
            contentId = id
        } ?: run {
            contentId = ""
        }
    }


    fun loadAttachments() {
        var disposable: Disposable? = null
        // The third argument comes from ChatMessageHelper and the context.
        disposable = getAttachmentRoomUseCase.fetchAttachments(officeUserId, contentId, ChatMessageHelper.getAnimationDelay(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Passes true, so a full load always uses the blocking progress dialog rather than
                // the busy indicator.
                setLoadingState(true)
            }
            .subscribe({ messageAttachments ->
                Timber.d("xyz---getListAttachFileMessage~subscribe--")
                messageAttachments.forEach { attachment ->
                    if (attachment.sendToMedicalStaff) {
                        attachment.isShowMedicalStaff = attachment.officeId == getCurrentUser()?.officeId
                    }
                }
                // Error items are dropped, the rest are sorted with Attachment.comparator, and
                // true tells the view this is a top load.
                view?.showAttachments(
                    messageAttachments.filter { !it.isError }
                        .sortedWith { first, second -> Attachment.comparator(first, second) },
                    true
                )
                view?.showProgressDialog(false)
                if (disposable != null) disposables.remove(disposable!!)
            }, { error ->
                error.printStackTrace()
                view?.showProgressDialog(false)
                view?.showAttachmentError(error)
                if (disposable != null) disposables.remove(disposable!!)
            })
        disposables.add(disposable)
    }

    fun loadPage(loadFromTop: Boolean) {
        // Once a page comes back short, only a top reload can fetch again.
        if (!hasMore && !loadFromTop) return
        if (loadFromTop) lastCreatedTime = System.currentTimeMillis()
        // Top loads restart at page 0 and take the current time as the cursor. Otherwise the page
        // number goes up, for example from 2 to 3.
        page = if (loadFromTop) 0 else page + 1
        attachFilesUseCase.getAttachments(
            contentId,
            lastAttachmentId.orEmpty(), lastCreatedTime, loadFromTop, 0
        )
            .observeOn(AppEnvironment.instance.ioScheduler)
            .filter { !it.isError }
            .flatMap { response ->
                createContentUseCase.getGroupContentsPage(contentId, page, 0)
                    .onErrorReturn {
                        AttachmentList()
                    }
                    .map { attachment -> Pair(attachment, response) }
            }
            .map { pair ->
                val (dataSource, messageAttachments) = pair.second
                if (messageAttachments != null) {
                    // Copies the medical-staff visibility onto each received item from any page
                    // attachment with the same fileId that is flagged sendToMedicalStaff.
                    messageAttachments.forEach { attachmentRoom ->
                        pair.first.attachments?.forEach { attachment ->
                            if (attachment.fileId == attachmentRoom.fileId && attachment.sendToMedicalStaff == true) {
                                attachmentRoom.isShowMedicalStaff =
                                    attachment.officeId == getCurrentUser()?.officeId
                            }
                        }
                    }
                }
                // Here messageAttachments is taken to be non-null, so a response without a list
                // throws and reaches the error callback.
                val listReceived = messageAttachments!!.asSequence().filter { !it.isError }.toArrayList()
                if (messageAttachments.lastOrNull() != null) {
                    val lastCreated = messageAttachments.lastOrNull()
                    // The next non-top page continues from the creation time of the last item
                    // received, error items included.
                    lastCreatedTime = lastCreated?.created!!.time
                }
                val listDedup = ArrayList<Attachment>()
                // A non-top DAO page drops its first entry, the anchor item already shown; otherwise
                // the whole received page, including error entries, is copied.
                if (!loadFromTop && messageAttachments.isNotEmpty() && dataSource == DataSource.DAO) {
                    listDedup.addAll(messageAttachments.subList(1, messageAttachments.size))
                } else {
                    listDedup.addAll(messageAttachments)
                }

                val last = messageAttachments.lastOrNull()
                lastAttachmentId = last?.id
                // Only the size of listDedup is used. For example, a non-top DAO page of k+1 items
                // counts as k, and there are more pages only when that count equals maxListItems.
                hasMore = listDedup.size == DefaultPrefixHolder.maxListItems
                dataSource to listReceived
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoadingState(loadFromTop) }
            .doFinally {
                setProgressVisible(loadFromTop)
                view?.hideAttachmentPicker()
            }
            .subscribe({ pair ->
                val dataSource = pair.first
                val listReceived = pair.second
                // An empty DAO result is not shown, while an API result is passed on even when
                // empty.
                if (dataSource === DataSource.API || listReceived.size > 0) view?.showAttachments(
                    listReceived,
                    loadFromTop
                )
                if (dataSource === DataSource.DAO && listReceived.isNotEmpty()) view?.showProgressDialog(false)
                if (!loadFromTop) {
                    setProgressVisible(loadFromTop)
                    view?.hideAttachmentPicker()
                }
            }, { error ->
                setProgressVisible(loadFromTop)
                view?.hideAttachmentPicker()
                view?.showAttachmentError(error)
            }).addTo(disposables)
    }

    /**
     * Top loads block with the progress dialog, and later pages only mark the list as busy.
     */
    private fun setLoadingState(loadFromTop: Boolean) {
        if (loadFromTop) {
            view?.showProgressDialog(true)
        } else {
            view?.setAttachmentBusy(true)
        }
    }

    private fun setProgressVisible(loadFromTop: Boolean) {
        if (loadFromTop) {
            view?.showProgressDialog(false)
        } else {
            view?.setAttachmentBusy(false)
        }
    }

    override fun onClickItem(position: Int) {
        // position must be a valid index into attachments, otherwise this throws.
        val attachment = attachments[position]
        attachment.isError

        // Tapping an item that is neither image nor video hands it to the view's removeAttachment,
        // and a media item opens the picker instead.
        if (!attachment.isImage && !attachment.isVideo) {
            view?.removeAttachment(attachment)
        } else {
            val listFiles = ArrayList<Attachment>()
            attachments.forEach {
                // The picker gets only image or video items that are marked visible to medical
                // staff, and the copy is taken so the picker does not share this list.
                if ((it.isImage || it.isVideo) && it.isShowMedicalStaff) {
                    listFiles.add(it)
                }
            }
            val attachmentFiles = listFiles.copyList()
            // Type 2 opens the picker in a Group container, and any other value, including
            // noValue, opens it as Chat.
            if (typeGroupOrMessage == 2) {
                view?.showAttachmentPicker(contentId, attachmentFiles, attachment, ContainerType.Group())
            } else {
                view?.showAttachmentPicker(contentId, attachmentFiles, attachment, ContainerType.Chat())
            }
        }
    }

    companion object
}
