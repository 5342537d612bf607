/*
 * Fills a participant view from a MeetingAspiration. loadAspirations copies the aspirations into
 * local state and makes sure the list has at least one entry. It then pushes the rule text, the
 * detail text and that list to the view in a single pass. Any attachments are turned into file
 * paths and fetched asynchronously through the injected loader, so their results reach attachments
 * and the view after the synchronous calls. attachView should come first, because every view call
 * is skipped while the view is null. The loader must also be set before an aspiration with
 * attachments arrives, or the lateinit access throws.
 */
package app.zalleno

import app.interactor.Prefecture as AttachmentLoader
import entity.AspirationEntity
import app.view.contract.ParticipantView
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.copy
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.meeting.frame.AspirationAttachment
import jp.syvemex.app.domain.model.meeting.frame.MeetingAspiration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class AspirationAttachmentPresenter {
    private val disposables = CompositeDisposable()
    var attachments: ArrayList<Attachment> = ArrayList()
        private set

    private var aspirations: ArrayList<AspirationEntity> = ArrayList()

    private var view: ParticipantView? = null

    lateinit var getMeetingAttachmentInfoUseCase: AttachmentLoader

    fun attachView (view: ParticipantView) {
        this.view = view
    }

    fun loadAspirations(meetingAspiration: MeetingAspiration) {

        meetingAspiration.aspirations?.let {
            // Items are appended, so calling loadAspirations twice keeps the entries from both
            // calls.
            aspirations.addAll(it)
        }

        meetingAspiration.attachment?.let {
            fetchAttachmentInfo(it, meetingAspiration.officeId)
        }

        // A blank AspirationEntity keeps the shown list non-empty, so the view always gets at
        // least one row.
        if (aspirations.size <= 0) {
            aspirations.add(AspirationEntity())
        }

        view?.showParticipantPair(meetingAspiration.rule.orEmpty(), meetingAspiration.aspirationDetail.orEmpty())
        view?.showParticipants(aspirations)
    }

    private fun fetchAttachmentInfo(meetingAttachments: ArrayList<AspirationAttachment>, officeId: String?) {
        val paths = arrayListOf<String>()

        for(meetingAttachment in meetingAttachments) {
            // Builds one path per attachment, in input order; for example, officeId "A1" and
            // fileId "f9" give /meeting/rules/A1/f9.
            paths.add("/meeting/rules/$officeId/${meetingAttachment.fileId}")
        }

        // The fetch runs on the io scheduler and its callbacks run on the main thread, where the
        // view can be touched.
        getMeetingAttachmentInfoUseCase.fetchRuleAttachments(paths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                  onAttachmentsFetched(it)
                }, {
                   onAttachmentsError(it)
                })
                .addTo(disposables)
    }

    private fun onAttachmentsFetched(list: List<Attachment>) {
        // Each batch is appended, so attachments grows across fetches, while the view gets its own
        // copy of only this batch.
        attachments.addAll(list.copy())
        view?.showParticipantAttachments(list.copy())

    }

    private fun onAttachmentsError(throwable: Throwable) {
        view?.showError(throwable)
    }
}
