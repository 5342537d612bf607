package jp.syvemex.app.presentation.fragment

/**
 * Base of the tab containers (MR, drug search, home notifications) that host the tab's child screens.
 */
abstract class ContainerBaseFragment : BaseFragment() {
    /** The child page the container shows (or shows first, once its pager is built). */
    var pageIndex: Int = 0
}
