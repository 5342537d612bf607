package app.group.contents

/**
 * Adapts a Throwable callback to GroupContentsPresenter.getFunctionsError so it can be passed as a
 * plain function.
 */
internal class FunctionsErrorHandler(private val receiver: GroupContentsPresenter) : (Throwable) -> Unit {
    public fun invokeFunctionsError(p1: Throwable) {
        receiver.getFunctionsError(p1)
    }

    override fun invoke(p1: Throwable) {
        invokeFunctionsError(p1)
    }
}
