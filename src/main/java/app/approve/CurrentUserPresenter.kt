/*
 * Presenter for the current user's screen. It holds the view, forwards page selections and tab
 * events to a single listener that the screen registers, and broadcasts a ReadAllInfoEvent on the
 * default EventBus. The login-user values are read lazily from the app session.
 */
package app.approve

import event.ReadAllInfoEvent
import app.group.GroupMessageInteractor
import app.group.GroupMessageStatusInteractor
import app.group.MessageInfoUseCase
import app.group.NotificationListRepository
import app.inject.modules.SilentNotificationUseCase
import app.util.AppContext
import app.view.group.CurrentUserView
import app.group.contents.BasePresenter
import app.group.contents.TabSelectEvent
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.domain.model.User
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class CurrentUserPresenter : BasePresenter<CurrentUserView, Unit>() {
    companion object {}

    @Inject
    lateinit var memberUseCase: NotificationListRepository

    @Inject
    lateinit var userRepository: GroupMessageStatusInteractor

    @Inject
    lateinit var groupUseCase: MessageInfoUseCase

    @Inject
    lateinit var settingUseCase: GroupMessageInteractor

    @Inject
    lateinit var preferenceStore: SilentNotificationUseCase

    private var view: CurrentUserView? = null

    /**
     * Read once, on first access. If no login user is present at that point, !! throws.
     */
    private val currentUser: User by lazy { AppContext.instance.userSession().getLoginUser()!! }

    /**
     * A missing funcAuthority counts as level 0.
     */
    private val authorityLevel by lazy { currentUser.funcAuthority ?: 0 }


    private val loadDisposables = CompositeDisposable()

    private val sessionUser: User by lazy { AppContext.instance.userSession().getLoginUser()!! }

    override fun attachView(view: CurrentUserView) {
        this.view = view
    }

    private val pendingIds = ArrayList<String>()

    /** The screen's hook for the page shown (set in its onViewCreated). */
    private var pageChanged: ((Int) -> Unit)? = null

    /**
     * Only one listener is held, so a second call replaces the first.
     */
    fun setOnPageChanged(listener: (Int) -> Unit) {
        pageChanged = listener
    }

    fun onPageSelected(position: Int) {
        // Does nothing until setOnPageChanged has been called.
        pageChanged?.invoke(position)
    }

    /** A tab event (a reselect) reaches the same hook as a page change, with the tab's page. */
    fun sendTabEvent(event: TabSelectEvent, position: Int) {
        // Every event except TAB_UNSELECT forwards the tab's position to the listener.
        if (event != TabSelectEvent.TAB_UNSELECT) pageChanged?.invoke(position)
    }

    fun postRefreshEvent() {
        val event = ReadAllInfoEvent()
        // The event is posted only when some subscriber is registered for ReadAllInfoEvent.
        // Otherwise it is dropped without posting.
        if (EventBus.getDefault().hasSubscriberForEvent(ReadAllInfoEvent::class.java)) {
            EventBus.getDefault().post(event)
        }
    }
}
