/*
 * Shows a swipeable preview of chat attachments and saves them to the device's downloads.
 * loadFromIntent reads the container and attachment list from an Intent and shows them. It then
 * pushes the starting position through a BehaviorSubject, which observeSelections debounces and
 * maps to a per-item existence flag for the view. For group containers, reaching the last item
 * fetches more attachments, filters them to playable media on the IO scheduler and hands them back
 * on the main thread. attachView must come before loadFromIntent for the view calls to land, and
 * release disposes every subscription held in disposables.
 */
package app.zalleno

import android.content.Intent
import android.os.Build
import android.os.Environment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.common.extension.enqueueDownload as enqueueFile
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.presentation.fragment.common.ImagePreviewFragment
import logging.Logger
import app.content.change.Quad
import app.view.contract.PhotoPickerView
import app.chat.attachment.AttachmentInteractor
import app.chat.attachment.AttachmentStorageInteractor
import app.util.AppEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

class AttachmentPreviewPresenter {

    lateinit var attachFilesUseCase: AttachmentInteractor
    lateinit var checkAttachmentExistUseCase: AttachmentStorageInteractor

    /**
     * Every Rx subscription made here is added to this and disposed together in release; after
     * that, new additions are disposed at once.
     */
    private val disposables = CompositeDisposable()
    private var view: PhotoPickerView? = null

    private var attachments: ArrayList<Attachment> = ArrayList()
    private var containerId: String? = null
    private lateinit var containerType: ContainerType

    private var isFromSchedule: Boolean = false
    private var currentPosition: Int = 0
    private var lastAttachmentId: String? = null
    private var isFrom7101: Boolean = false

    /**
     * Holds the ids returned by the download extension, one per enqueued file, and exposes them
     * through getDownloadIds.
     */
    private var downloadIds: HashSet<Long> = HashSet()

    /**
     * Created on first use; as a BehaviorSubject it hands its latest selection to a subscriber
     * that attaches after the emission.
     */
    private val selectionSubject: BehaviorSubject<Triple<Attachment, Int, Boolean>> by lazy {
        createSubject()
    }

    /**
     * Used from API 29 on. If url or name is null, the return inside let leaves the method without
     * recording an id, though the progress dialog may already be shown.
     */
    private fun enqueueDownload(attachment: Attachment) {
        if (view?.isPhotoSelected() == true) {
            view?.showProgressDialog(true)
        }

        view?.getPhotoContext()?. let {
            val downloadId = it.enqueueFile(
                Environment.DIRECTORY_DOWNLOADS,
                attachment.url ?: return,
                attachment.name ?: return)
            downloadIds.add(downloadId)
        }
    }

    /**
     * Used below API 29; attachments with no url are skipped with no progress or error shown.
     */
    private fun downloadToPublicDirectory(attachment: Attachment) {
        if (attachment.url == null) return
        fetchToDownloads(attachment)
            .compose(applySchedulers())
            .doOnSubscribe(::showProgress)
            .doFinally(::hideProgress)
            .subscribe(::onFileDownloaded, ::showError)
            .addTo(disposables)
    }

    /**
     * The blocking work is wrapped in fromCallable so its exceptions reach showError instead of
     * the caller.
     */
    private fun fetchToDownloads(attachment: Attachment) = Observable.fromCallable {
        val baseDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS)
        val downloadsDir = File(baseDir, attachment.name)
        // Both paths are canonicalized so ".." and symlinks are resolved before comparing. A name
        // like "../a.jpg" lands outside the base and throws, as does a name that resolves to the
        // directory itself. Kotlin's File.startsWith compares whole path components, so a sibling
        // folder whose name merely begins with the same letters does not pass.
        val canonicalBase = baseDir.canonicalFile
        val canonicalTarget = downloadsDir.canonicalFile
        if (canonicalTarget == canonicalBase || !canonicalTarget.startsWith(canonicalBase)) {
            throw IllegalArgumentException("Invalid attachment file name")
        }
        // An existing file of the same name is reused and not overwritten.
        if (!downloadsDir.exists()) {
            // The cast requires the attached view to be an ImagePreviewFragment; otherwise it
            // throws and the error goes to showError. get() blocks until Glide has the
            // original-size file.
            val file = Glide.with(view as ImagePreviewFragment)
                .download(attachment.url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
            file.copyTo(downloadsDir)
        }
        return@fromCallable downloadsDir
    }

    private fun showProgress(disposable: Disposable) = view?.showProgressDialog(true)

    private fun hideProgress() = view?.showProgressDialog(false)

    private fun onFileDownloaded(file: File) = view?.showPhotoFile(file)

    private fun showError(e: Throwable) {
        view?.showError(e)
    }

    fun isExistenceCheckEnabled(): Boolean {
        return false
    }

    /**
     * Schedule previews count every file as present. For Article and Group containers the answer
     * comes from deleteAttachment and needs containerId set; other containers use checkFileExists.
     */
    private fun checkExists(attachment: Attachment): Observable<Boolean> {
        if (isFromSchedule) {
            return Observable.just(true)
        }
        return if (containerType is ContainerType.Article || containerType is ContainerType.Group) {
            checkAttachmentExistUseCase.deleteAttachment(containerId!!, attachment)
        } else {
            checkAttachmentExistUseCase.checkFileExists(attachment)
        }
    }

    /**
     * debounce keeps only a selection followed by 300 ms of quiet, so fast swiping triggers one
     * check; switchMap drops a still-running check when a newer selection arrives.
     */
    private fun observeSelections() = selectionSubject
        .debounce(300, TimeUnit.MILLISECONDS)
        .switchMap(::mapSelection)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::updateItemExistence, ::logSelectionError)
        .addTo(disposables)

    private fun logSelectionError(e: Throwable) {
        Logger.error(e)
    }

    private fun mapSelection(selection: Triple<Attachment, Int, Boolean>): ObservableSource<Quad<Boolean, Attachment, Int, Boolean>> {
        val attachment = selection.first
        val position = selection.second
        val enabled = selection.third
        // isExistenceCheckEnabled returns false, so this takes the else branch and reports every
        // item as existing.
        return if (isExistenceCheckEnabled()) {
            checkExists(attachment)
                .map { createExistenceResult(attachment, position, enabled, it) }
                .onErrorReturn {
                    createExistenceResultOnError(
                        attachment,
                        position,
                        enabled,
                        it
                    )
                }
        } else {
            Observable.just(Quad(true, attachment, position, selection.third))
        }
    }

    private fun createExistenceResult(
        attachment: Attachment,
        position: Int,
        enabled: Boolean,
        isExist: Boolean
    ): Quad<Boolean, Attachment, Int, Boolean> {
        return Quad(isExist, attachment, position, enabled)
    }

    /**
     * Errors in the check are logged and treated as the file existing, so the selection stream is
     * not terminated.
     */
    private fun createExistenceResultOnError(
        attachment: Attachment,
        position: Int,
        enabled: Boolean,
        error: Throwable
    ): Quad<Boolean, Attachment, Int, Boolean> {
        Logger.error(error)
        return Quad(true, attachment, position, enabled)
    }

    /**
     * The enabled flag in the result is not passed to the view.
     */
    private fun updateItemExistence(result: Quad<Boolean, Attachment, Int, Boolean>) {
        val (success, attachment, position, enabled) = result
        view?.showPhotoItem(attachment, position, success)
    }

    /**
     * An empty list yields (null, null), which applyGroupAttachments ignores. lastId is taken from
     * the unfiltered first item, so it advances even if that item is dropped as an error or a
     * non-media file.
     */
    private fun filterPlayable(response: ApiResponse<List<Attachment>>): Pair<List<Attachment>?, String?> {
        val attachments = response.component2()

        if (attachments!!.isEmpty()) return Pair(null, null)

        val lastId = attachments.firstOrNull()?.id

        val items = mutableListOf<Attachment>()

        for (attachment in attachments) {
            if (!attachment.isError && (attachment.isImage || attachment.isVideo)) {
                items.add(attachment)
            }
        }

        return Pair(items, lastId)
    }

    private fun applyGroupAttachments(pair: Pair<List<Attachment>?, String?>) {
        val (files, lastId) = pair
        if (files != null) {
            lastAttachmentId = lastId
            view?.showPhotos(files)
            // Busy is true only when at least one playable item came back.
            view?.setPhotoBusy(files.isNotEmpty())
        }
    }

    private fun logGroupError(e: Throwable) = Logger.error(e)

    private fun createSubject() = BehaviorSubject.create<Triple<Attachment, Int, Boolean>>()

    /**
     * Disposes every subscription and drops the view, so later callbacks find view null and do
     * nothing.
     */
    fun release() {
        disposables.dispose()
        view = null
    }

    fun download(attachment: Attachment) {
        if (Build.VERSION.SDK_INT < 29) {
            downloadToPublicDirectory(attachment)
        } else {
            enqueueDownload(attachment)
        }
    }

    fun loadFromIntent(intent: Intent) {
        // A missing container type returns early and leaves containerType unset; the methods that
        // read it need this call to have succeeded first.
        containerType = (intent.getParcelableExtra<ContainerType>("CONTAINER_TYPE") ?: return)
        containerId = intent.getStringExtra("CONTAINER_ID")
        isFromSchedule = intent.getBooleanExtra("IS_FROM_SCHEDULE", false)

        val attachmentsExtra: ArrayList<Attachment> =
            intent.getParcelableArrayListExtra<Attachment>("LIST_ATTACHMENT_LOADED")
                ?: arrayListOf()

        val isFromGroup = intent.getBooleanExtra("IS_FROM_GROUP", false)
        isFrom7101 = intent.getBooleanExtra("IS_FROM_7101", false)

        // Lists that come neither from 7101 nor from a group are reversed before display.
        if (!isFrom7101 && !isFromGroup) {
            attachmentsExtra.reverse()
        }

        val chosenAttachmentId = intent.getStringExtra("CHOSEN_ATTACHMENT")
        // first() throws on an empty list. currentPosition is -1 when no fileId matches the chosen
        // id.
        lastAttachmentId = attachmentsExtra.first().id
        currentPosition = attachmentsExtra.indexOfFirst { it.fileId == chosenAttachmentId }

        // Subscribes before emitSelection so the first selection is debounced and checked like
        // later ones.
        observeSelections()

        view?.showPhotoAttachments(attachmentsExtra, currentPosition)
        view?.showPhotoCount(currentPosition)

        updateControls(currentPosition)
        emitSelection(currentPosition, true)
        loadGroupAttachments(currentPosition)
    }

    fun getAttachments(): ArrayList<Attachment> = attachments

    fun getDownloadIds(): HashSet<Long> = downloadIds

    /**
     * Looks up position in attachments, not in the list shown from the Intent; an index outside it
     * throws.
     */
    fun emitSelection(position: Int, enabled: Boolean) {
        val attachment = attachments[position]
        selectionSubject.onNext(Triple(attachment, position, enabled))
    }

    fun loadGroupAttachments(position: Int) { // load more attachments
        // Fetches only for group containers when the user is on the last index, passing
        // containerId, which must be non-null, together with lastAttachmentId.
        if (containerType is ContainerType.Group && position == attachments.lastIndex) {
            attachFilesUseCase.fetchGroupAttachments(containerId!!, lastAttachmentId.orEmpty(), false)
                .observeOn(AppEnvironment.instance.ioScheduler)
                .map(::filterPlayable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyGroupAttachments(it) },
                    ::logGroupError)
                .addTo(disposables)
        }
    }

    /**
     * Images close the picker; videos with a url pass it to showPhotoError; other types do
     * nothing.
     */
    fun openAttachment(attachment: Attachment) {
        if (attachment.isImage) {
            view?.hidePhotoPicker()
        } else if (attachment.isVideo) {
            attachment.url?.let { view?.showPhotoError(it) }
        }
    }

    /**
     * Videos turn the permission flag off. Next is offered unless the user is on the last item:
     * with 3 items at position 2, previous is true and next is false; a single item gets both
     * false.
     */
    fun updateControls(position: Int) {
        val attachment = attachments[position]
        view?.showPhotoName(attachment.name ?: "")
        if (attachment.isVideo) {
            view?.setPhotoPermission(false)
        } else {
            view?.setPhotoPermission(true)
        }
        val next = attachments.size != 1 && position != attachments.lastIndex
        val previous = position != 0
        view?.setPhotoFlags(previous, next)
    }

    /**
     * Every view call in this class is null-safe, so work done before attachView or after release
     * is silently dropped.
     */
    fun attachView(view: PhotoPickerView) {
        this.view = view
    }
}
