package app.group.contents

/**
 * Adapts a Throwable callback to GroupContentsPresenter.handleError so it can be passed as a
 * plain function.
 */
internal class FunctionsErrorHandler(private val receiver: GroupContentsPresenter<*>) : (Throwable) -> Unit {
    public fun invokeFunctionsError(p1: Throwable) {
        receiver.handleError(p1)
    }

    override fun invoke(p1: Throwable) {
        invokeFunctionsError(p1)
    }
}
