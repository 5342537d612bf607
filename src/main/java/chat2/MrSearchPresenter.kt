/*
 * Searches chat members by text across a set of offices, pages the results, and opens a chat room
 * with a chosen member. A search first fetches offices for the term and joins their ids, or uses
 * the given member ids instead. It then asks the message use case for one page, working on an io
 * thread and delivering on the main thread. mrObjects holds every member loaded since the last
 * refresh; its size picks the next page, and hasMore stops paging once a page comes back short or
 * empty. The lateinit use cases must be set and attachView called before searching; detachView
 * disposes all running work.
 */
package chat2

import app.chat.ChatMessageRepository
import app.chat.MrMessageListUseCase
import app.chat.attachment.OfficeListFetcher
import app.interactor.DoctorSearchUseCase
import app.util.AppEnvironment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.ChatMember
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.common.Office
import views.MrSearchView

class MrSearchPresenter {
    lateinit var useCase: OfficeListFetcher
    lateinit var listMrMessageUsecase: MrMessageListUseCase
    lateinit var chatMessageUseCase: ChatMessageRepository
    lateinit var userUseCase: DoctorSearchUseCase
    private var view: MrSearchView? = null
    /**
     * Once detachView disposes this composite, RxJava disposes anything added to it later at once,
     * so searches started after detaching do not run.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val mrObjects = ArrayList<ChatMember>()
    private var actionType: String = ACTION_ADD
    /**
     * Built on first access from the application's current user; it throws if getCurrentUser()
     * returns null.
     */
    val currentMember by lazy { createCurrentMember() }
    private var hasMore = true
    private var page = "0"
    companion object {
        private const val PAGE_SIZE : Int = 20
        private const val ACTION_ADD = "action_add"
    }

    private fun createCurrentMember(): Member {
        val application = AppEnvironment.instance.application
        return Member(application.getCurrentUser()!!)
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    fun search(searchText: String, isRefresh: Boolean, searchTerm: String? = null, memberIds: String? = null) {
        // Paging stops once hasMore is false, but a refresh always runs.
        if (!hasMore && !isRefresh) {
            return
        }

        if (isRefresh) {
            mrObjects.clear()
        }

        var pageNumber = "0"
        if (!isRefresh) {
            val sizeMrRoom = mrObjects.size
            if (sizeMrRoom > 0) {
                // The page index comes from the count already loaded, by integer division: with 40
                // members loaded and PAGE_SIZE 20, the next request asks for page "2".
                pageNumber = (sizeMrRoom / PAGE_SIZE).toString()
            }
        }

        val subscription = useCase.fetchOffices(searchTerm)
                .flatMap { hospital: List<Office> ->
                    if (hospital.isEmpty()) {
                        // No offices means no members, so an empty list goes straight to the
                        // result handler and the message search is skipped.
                        Observable.just(ArrayList<ChatMember>())
                    } else {
                        var hospitalIdSP = ""

                        // Builds a comma-separated id list with no trailing comma; offices 5, 8
                        // and 9 give "5,8,9".
                        hospital.forEachIndexed { index, i ->
                            hospitalIdSP += i.id
                            if (index != hospital.size - 1) {
                                hospitalIdSP += ","
                            }
                        }

                        // explicitly given member ids take precedence over the offices' ids
                        if (!memberIds.isNullOrBlank()) {
                            hospitalIdSP = memberIds
                        }
                        listMrMessageUsecase.searchMrMessages(pageNumber, PAGE_SIZE, hospitalIdSP, searchText)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }
                .doFinally {
                    view?.showProgressDialog(false)
                }.subscribe({ list: List<ChatMember> ->
                    if (list.isNotEmpty()) {
                        // A full page of 20 suggests more may follow; any shorter page ends
                        // paging.
                        hasMore = list.size == PAGE_SIZE

                        mrObjects.addAll(list)
                        view?.showSearchResult(list, isRefresh)
                    } else {
                        // An empty page ends paging; an empty refresh clears the view, an empty
                        // next page hides load-more.
                        hasMore = false
                        if (list.isEmpty() && isRefresh) {
                            view?.showSearchResult(java.util.ArrayList(), isRefresh)
                        } else {
                            view?.showLoadMore(false)
                        }
                    }
                }, {
                    // Errors from either the office fetch or the member search arrive here.
                    view?.showError(it)
                })

        subscription.addTo(disposables)
    }

    fun attachView(view: MrSearchView) {
        this.view = view
    }

    fun openChatRoom(mrObject: ChatMember) {
        var subscription: Disposable? = null
        val req = GetRoomCommand()
        // The room request pairs the current user's office user id with the chosen member's.
        req.prUser = currentMember.userData.officeUserId
        req.drUser = mrObject.userData.officeUserId

        // the subscription removes itself from the disposables once it has finished
        val subscription1 = chatMessageUseCase.fetchRoom(currentMember.userData.officeUserId!!, req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgressDialog(true)
            }
            .doFinally {
                view?.showProgressDialog(false)
            }.subscribe({ room: Room? ->
                if (room != null) {
                    view?.openRoom(room)
                }
                subscription?.let {
                    disposables.remove(it)
                }
            }, {
                view?.showError(it)
                subscription?.let {
                    disposables.remove(it)
                }
            })

        // The callbacks read subscription only when they run, and it is assigned here, after
        // subscribe has returned.
        subscription = subscription1
        disposables.add(subscription1)
    }
}
