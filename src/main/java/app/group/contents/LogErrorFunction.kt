/*
 * Logs any Throwable it receives through Logger.e, as a plain function.
 */
package app.group.contents

import mm.Logger

internal object LogErrorFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1)
    }
}
