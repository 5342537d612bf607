/*
 * A Timber tree whose log method ignores every call, so nothing is written through it.
 */
package app.logging

import timber.log.Timber

class ReleaseLogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}
}
