package zalvevel

import app.interactor.Prefecture as AttachmentLoader
import app.interactor.MeetingService
import app.interactor.ScheduleUseCase

import app.meeting.dto.MeetingDetail2

import app.util.AppEnvironment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingDetail

import meetingview.PastMeetingDetailView

/**
 * 面談対応詳細の Presenter です。
 */
class MeetingDetailPresenter {
  /**
   * 面談情報を処理する UseCase です。
   */
  @Inject lateinit var useCase: ScheduleUseCase

  /**
   * 終了済み面談情報を処理する UseCase です。
   */
  @Inject lateinit var getFinishedMeetingDetailUseCase: MeetingService

  /**
   * 添付ファイル操作用の UseCase です。
   */
  @Inject lateinit var meetingAttachment: AttachmentLoader

  /**
   * 面談対応詳細の View です。
   */
  private var view: PastMeetingDetailView? = null

  /**
   * 現在のユーザーです。
   */
  val currentUser: User by lazy { loadCurrentUser() }

  /**
   * Disposable を保持するコンテナです。
   */
  private val disposables = io.reactivex.disposables.CompositeDisposable()

  /**
   * 実行中のリクエスト数です。
   */
  private var loadingCount = 0

  /**
   * 添付ファイル一覧です。
   */
  val attachments = arrayListOf<Attachment>()

  /**
   * 終了済み面談情報です。
   */
  private var meeting = Meeting()

  /**
   * 面談情報です。
   */
  var meetingInfo = MeetingDetail()
    private set

  /**
   * View を引数に指定して、初期化を実行します。
   */
  fun attachView(view: PastMeetingDetailView) {
    this.view = view
  }

  /**
   * View を開放します。
   */
  fun detachView() {
    // Disposing here cancels pending requests so their callbacks do not run after the view is
    // gone.
    disposables.dispose()
    view = null
  }

  /**
   * ログインユーザーの業務用アカウント情報を取得します。
   */
  private fun loadCurrentUser(): User {
    // Throws if no user is logged in; because of lazy, this happens on first access of
    // currentUser, not at construction.
    return AppEnvironment.application.getLoginUser()!!
  }

  /**
   * 面談対応詳細を取得します。
   *
   * 成功時は [onMeetingInfoLoaded]、失敗時は [onMeetingInfoFailed] が呼ばれます。
   * 面談IDが空でなければ、終了済み面談情報も取得します。
   *
   * @param id スケジュールIDです。
   * @param meetingId 面談IDです。
   */
  fun loadMeetingDetail(id: String, meetingId: String) {

    // Both requests share the progress dialog, so it is hidden only after the last running one
    // finishes.
    useCase
      .fetchDetail(id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { onStartLoading(it) }
      .doFinally { onRequestFinished() }
      .subscribe({ onMeetingInfoLoaded(meetingId, it) }, { onMeetingInfoFailed(it) })
      .addTo(disposables)

    // An empty meeting ID skips the finished-meeting request, so meeting keeps its default
    // Meeting() value.
    if (meetingId.isEmpty()) {
      return
    }

    getFinishedMeetingDetailUseCase
      .fetchMeeting(meetingId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { onStartDetailLoading(it) }
      .doFinally { onStopLoading() }
      .subscribe({ onMeetingLoaded(it) }, { onMeetingFailed(it) })
      .addTo(disposables)

  }

  /**
   * DRの利用状況(6 は利用停止中)を判断します。
   *
   * @return true -> 利用停止中
   */
  fun isDrAccountSuspended(): Boolean {
    var ret: Boolean = false

    // A null drInfo compares unequal to 6, so the account is not treated as suspended.
    if (this.meetingInfo.drInfo?.accountStatus == 6) {
      ret = true
    }

    return ret
  }

  /**
   * DRの利用状況(8 は契約終了)を判断します。
   *
   * @return true -> 契約終了ではない
   */
  fun isDrAccountActive(): Boolean {

    // A null drInfo or status compares unequal to 8, so the account counts as active.
    val retval = !(this.meetingInfo.drInfo?.accountStatus == 8)

     return retval

  }

  /**
   * メディアアカウントが停止中か判定します。
   *
   * @param mediator
   * @return true -> 利用停止中
   */
  fun isMediatorAccountInvalid(mediator: User): Boolean {
    return mediator.accountInvalid
  }
  
  /**
   * 面談対応のためのバリデーションを行う
   *
   * @return true -> 面談対応可能
   */
  fun canAcceptMeeting(meeting: Meeting?): Boolean {
    // A null requestFromDr is treated as not acceptable, not as false.
    if (meeting == null || meeting.requestFromDr == null){
      return false
    }
    /* DRからの申込の場合　メディアの有無で判断 */
    if (meeting.requestFromDr == true) {
      // Requests from the DR need only a mediator; the accepter and staff checks below apply only
      // when requestFromDr is false.
      return meeting.mediator != null
    }

    // 対面受諾、対面予定がnull
    val accepter = meeting.accepter
    val staff = meeting.staff
    if (accepter == null || staff == null) {
      return false
    }

    // 対面受諾がログインユーザ
    if (accepter.officeUserId == currentUser.officeUserId) {
      return false
    }

    // 対面予定が対面受諾と同じ
    return staff.officeUserId != accepter.officeUserId
  }

  /**
   * 報告の添付ファイル（ストレージのパス）を読み込みます。
   *
   * 成功時は [onAttachmentsAdded]、失敗時は [onAttachmentsFailed] が呼ばれます。
   *
   * @param list 添付ファイルパス一覧です。
   */
  fun uploadAttachments(list: ArrayList<String>) {
    meetingAttachment
      .fetchReportAttachments(list)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ onAttachmentsAdded(it) }, { onAttachmentsFailed(it) })
      .addTo(disposables)
  }

  /**
   * [uploadAttachments] の成功時に呼ばれます。
   *
   * 添付ファイルを [attachments] に追加し、 view
   * の [PastMeetingDetailView.addAttachments] を呼びます。
   *
   * @param list アップロード結果の一覧です。
   */
  private fun onAttachmentsAdded(list: List<Attachment>) {
    // The view receives its own copy, so the two lists are not shared.
    attachments.addAll(list)
    view?.addAttachments(ArrayList(list))
  }

  /**
   * [uploadAttachments] の失敗時に呼ばれ、view の showError を呼びます。
   *
   * @param e 発生したエラーです。
   */
  private fun onAttachmentsFailed(e: Throwable) {
    view?.showError(e)
  }

  /**
   * [loadMeetingDetail] のリクエスト開始時に view の
   * showProgressDialog に true を渡して呼びます。
   */
  private fun onStartLoading(disposable: io.reactivex.disposables.Disposable) {
    loadingCount++
    view?.showProgressDialog(true)
  }

  /**
   * [loadMeetingDetail] のリクエスト終了時に呼ばれ
   * view の showProgressDialog に false を渡して呼びます。
   */
  private fun onStopLoading() {
    if (--loadingCount > 0) return
    view?.showProgressDialog(false)
  }

  /**
   * [loadMeetingDetail] のリクエスト成功時に呼ばれます。
   *
   * 面談情報を保持し、view の [PastMeetingDetailView.showMeeting] を呼びます。
   *
   */
  private fun onMeetingLoaded(meeting: Meeting) {
    // Stored before the view is updated, so the latest meeting is kept even when no view is
    // attached.
    this.meeting = meeting
    view?.showMeeting(meeting)
  }

  /**
   * [loadMeetingDetail] の失敗時に呼ばれ、view の showError を呼びます。
   *
   * @param e 発生したエラーです。
   */
  private fun onMeetingFailed(e: Throwable) {
    view?.showError(e)
  }

  /**
   * [loadMeetingDetail] のリクエスト終了時に呼ばれ
   * view の showProgressDialog に false を渡して呼びます。
   */
  private fun onRequestFinished() {
    if (--loadingCount > 0) return
    view?.showProgressDialog(false)
  }

  /**
   * 面談対応詳細の取得成功時に呼ばれます。
   *
   * フィールド [meetingInfo] にセットし、view の [PastMeetingDetailView.showMeetingDetail] を呼びます。
   * @param meetingId 面談ID
   * @param entity 面談対応詳細情報です。
   */
  private fun onMeetingInfoLoaded(meetingId: String, entity: MeetingDetail2) {
    // The entity is converted before storing, so meetingInfo always holds the domain model, never
    // the raw entity.
    val info = MeetingDetail.convertFromEntity(entity)
    meetingInfo = info
    view?.showMeetingDetail(info, meetingId)
  }

  /**
   * 面談対応詳細の取得失敗時に呼ばれ、view の showError を呼びます。
   *
   * @param e 発生したエラーです。
   */
  private fun onMeetingInfoFailed(e: Throwable) {
    view?.showError(e)
  }

  /**
   * 終了済み面談情報のリクエスト開始時に view の
   * showProgressDialog に true を渡して呼びます。
   */
  private fun onStartDetailLoading(disposable: io.reactivex.disposables.Disposable) {
    loadingCount++
    view?.showProgressDialog(true)
  }
}
