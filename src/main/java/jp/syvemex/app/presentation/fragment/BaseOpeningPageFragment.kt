package jp.syvemex.app.presentation.fragment

import android.view.View
import android.widget.ImageView
import app.group.contents.OpeningPagePresenter
import callback.GroupMarkerView
import jp.syvemex.app.common.extension.isViewVisible
import jp.syvemex.app.presentation.activity.group.GroupMessageInfoActivity

/**
 * Base of the tab screens that keep their opening page (the tab and sub page to show first):
 * ContainerFieldInjector sets the presenter that saves and observes it; each subclass attaches it.
 * Their headers carry the airplane button that opens the group message info, with its badge.
 */
abstract class BaseOpeningPageFragment : BaseFragment(), GroupMarkerView {
    lateinit var baseOpeningPagePresenter: OpeningPagePresenter

    /** The airplane button's badge in the header; each header setup hands in the new one. */
    private var airplaneBadge: ImageView? = null

    /** The child page the container shows (or shows first, once its pager is built). */
    var pageIndex: Int = 0

    /** Saves the tab and its sub page as the opening page to show next time. */
    fun putPageIndex(page: Int, subPage: Int) = baseOpeningPagePresenter.saveOpeningPage(page, subPage)

    fun setAvatarView(badge: ImageView?) {
        airplaneBadge = badge
    }

    fun setAvatarVisible(isGroupMessageVisible: Boolean) {
        airplaneBadge?.visibility = if (isGroupMessageVisible) View.VISIBLE else View.GONE
    }

    /** Opens the group message info, telling it whether the badge was showing. */
    fun openGroupMessageInfo() {
        val context = context ?: return
        startActivity(GroupMessageInfoActivity.newIntent(context, airplaneBadge?.isViewVisible() ?: false))
    }
}
