package chat2

import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Content
import view.SearchMessageResultView
import app.chat.RoomInfoUseCase

/**
 * The message search results of one user (SearchMessageResultFragment): the user and the found messages
 * come with the intent; picking one loads its room, then opens the room at that message.
 * Written from the fragment's calls, after RoomSearchPresenter's room loading.
 */
class ShareContentPresenter {
    companion object {
        /** The intent extras that hold the user (a User) and the found messages (a list of Content). */
        const val EXTRA_USER = "USER"
        const val EXTRA_CONTENTS = "CONTENTS"
    }

    lateinit var getRoomInfoUseCase: RoomInfoUseCase

    private var view: SearchMessageResultView? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    var user: User? = null
        private set
    val contents = ArrayList<Content>()

    fun attachView(view: SearchMessageResultView) {
        this.view = view
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    fun readIntentData(intent: Intent?) {
        user = intent?.getParcelableExtra(EXTRA_USER)
        contents.clear()
        intent?.getParcelableArrayListExtra<Content>(EXTRA_CONTENTS)?.let { contents.addAll(it) }
    }

    /** contentId is the message's room, contentSubId the message; an empty room id does nothing. */
    fun loadRoomInfo(roomId: String?, messageId: String?) {
        if (roomId.isNullOrEmpty()) return
        view?.showProgressDialog(true)
        getRoomInfoUseCase.fetchRoomWithTimeout(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showProgressDialog(false)
                view?.openMessage(roomId, messageId.orEmpty())
            }, {
                view?.showProgressDialog(false)
                view?.showError(it)
            })
            .addTo(disposables)
    }
}
