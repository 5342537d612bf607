/*
 * Drives a meeting list screen: it loads meetings and sorts them into three lists, fetches office
 * user names, and opens a chat room for a given user. Each public call subscribes an Rx stream,
 * and small private helpers pass that stream's results, errors and progress state to the view. All
 * subscriptions share one composite that detach disposes before it drops the view, and because the
 * view is nullable, callbacks after detach do nothing. The lateinit use cases must be set before
 * the matching load or chat call runs.
 */
package app.meeting3

import app.chat.ChatMessageRepository
import app.interactor.MeetingListLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.RequestStatus
import app.meeting.view.MeetingListView
import app.usecase2.OfficeUserUseCase
import app.util.AppEnvironment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MeetingListPresenter {
    private var view: MeetingListView? = null
    /**
     * The first access calls loadCurrentUser, which throws a NullPointerException through !! when
     * no user is logged in; the value is then kept for this presenter's lifetime.
     */
    val user: User by lazy { loadCurrentUser() }

    lateinit var getMeetingListUC: MeetingListLoader

    lateinit var chatMessageUseCase: ChatMessageRepository

    lateinit var listenerUserInfoUC: OfficeUserUseCase

    /**
     * Once detach has disposed this composite, any disposable added to it later is disposed at
     * once, so loads started after detach never deliver.
     */
    private val disposables = CompositeDisposable()

    private fun loadCurrentUser(): User = AppEnvironment.instance.application.getLoginUser()!!

    private fun isSuccessful(responseFrom: ApiResponse<*>) = !responseFrom.isError

    private fun hideProgressOnFinish() {
        view?.showProgressDialog(false)
    }

    private fun hideProgressOnFinally() {
        view?.showProgressDialog(false)
    }

    private fun showProgressOnNext() {
        view?.showProgressDialog(true)
    }

    private fun showProgressOnSubscribe() {
        view?.showProgressDialog(true)
    }

    private fun showMeetingLists(lists: Triple<ArrayList<Meeting>, ArrayList<Meeting>, ArrayList<Meeting>>) {
        view?.showMeetingLists(lists.first, lists.second, lists.third)
    }

    private fun handleMeetingsError(e: Throwable) {
        view?.showError(e)
    }

    /**
     * For example, the input [1 CONFIRMED, 1 CONFIRMED, 2 IN_REQUEST/false, 3 IN_REQUEST/true, 4
     * IN_REQUEST/null] gives first [1], second [2] and third [3], and 4 lands in no list.
     * distinctBy keeps the first meeting for each id, and a null payload yields three empty lists.
     */
    private fun partitionMeetings(response: ApiResponse<*>): Triple<ArrayList<Meeting>, ArrayList<Meeting>, ArrayList<Meeting>> {
        val list = response.component2() as List<Meeting>?
        val list1 = ArrayList<Meeting>()
        val list2 = ArrayList<Meeting>()
        val list3 = ArrayList<Meeting>()
        val list4 = list?.distinctBy { it.id }
        list4?.forEach {
            if (it.status == RequestStatus.CONFIRMED) {
                list1.add(it)
            }
            if (it.status == RequestStatus.IN_REQUEST && it.requestFromDr == false) {
                list2.add(it)
            }
            if (it.status == RequestStatus.IN_REQUEST && it.requestFromDr == true) {
                list3.add(it)
            }
        }
        // Sorts confirmed meetings by fixedStart in ascending order, and compareValues puts null
        // starts first.
        if (list1.size > 1) {
            list1.sortWith(MeetingStartComparator())
        }
        return Triple(list1, list2, list3)
    }

    private fun onRoomCreated(room: Room?, disposable: Disposable?) {
        room?.let { it -> view?.showRoom(it) };
        // the request is finished, so its disposable leaves the composite
        disposable?.let { disposables.remove(it) }
    }

    private fun handleRoomError(e: Throwable, disposable: Disposable?) {
        view?.showError(e)
        view?.showProgressDialog(false)
        disposable?.let { disposables.remove(it) };
    }

    private fun showUserList(list: ArrayList<String>) {
        view?.showNames(list)
    }

    private fun handleUserListError(e: Throwable) {
        view?.showError(e)
    }

    fun detach() {
        disposables.dispose();
        view = null;
    }

    fun loadMeetings() {
        // Error responses are dropped by the filter, so the view gets neither lists nor an error
        // for them, while doFinally still hides the progress dialog.
        val auction = getMeetingListUC.loadMeetings()
            .filter { isSuccessful(it) }
            .map { partitionMeetings(it) }
            .compose(applySchedulers<Triple<ArrayList<Meeting>, ArrayList<Meeting>, ArrayList<Meeting>>>())
            .doOnSubscribe { showProgressOnNext() }
            .doFinally { hideProgressOnFinish() }
            .subscribe({ showMeetingLists(it) }, { handleMeetingsError(it) })
        auction.addTo(disposables)
    }

    fun loadUserInfo() {
        // A missing officeUserId is sent as an empty string, and only delivery is moved to the
        // main thread.
        val auction = listenerUserInfoUC.fetchOfficeUserList(user.officeUserId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showUserList(it) }, { handleUserListError(it) })
        auction.addTo(disposables)
    }

    fun attachView(view: MeetingListView) {
        this.view = view;
    }

    fun startChat(drUserId: String) {
        // The callbacks read this variable when they run, so it has to be assigned before they
        // fire for the remove calls to find it.
        var disposable: Disposable? = null
        val command = GetRoomCommand()
        command.drUser = drUserId;
        command.prUser = user.officeUserId;

        disposable = chatMessageUseCase.fetchRoom(user.officeUserId ?: "", command)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressOnSubscribe() }
            .doFinally { hideProgressOnFinally() }
            .subscribe(
                { onRoomCreated(it, disposable) },
                { handleRoomError(it, disposable) }
            );
        disposable?.let { disposables.add(it) }
    }

    class MeetingStartComparator<T> : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            // Both arguments are cast to Meeting, so comparing any other type throws a
            // ClassCastException.
            return compareValues((o1 as Meeting).fixedStart, (o2 as Meeting).fixedStart)
        }
    }
}
