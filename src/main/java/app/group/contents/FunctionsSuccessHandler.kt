package app.group.contents

/**
 * Adapts a (Boolean, String) callback to GroupContentsPresenter.showMessageOrRefresh, passing both
 * arguments unchanged.
 */
internal class FunctionsSuccessHandler(private val receiver: GroupContentsPresenter<*>) : (Boolean, String) -> Unit {
    public fun invokeFunctionsSuccess(isLoading:Boolean, message: String) {
        receiver.showMessageOrRefresh(isLoading, message)
    }

    override fun invoke(p1: Boolean, p2: String) {
        invokeFunctionsSuccess(p1,p2)
    }
}
