package callback

/**
 * Screen contract whose only addition to BaseView is onRefresh.
 */
interface RefreshView: BaseView {

    fun onRefresh()

}
