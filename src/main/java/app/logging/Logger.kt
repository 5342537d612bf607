/*
 * Passes each message and throwable straight to Timber: log, d, debug and print write at debug
 * level, i at info, and error, logError, logException and e at error level. The overloads that
 * take a tag set it first, for that one call only.
 */
package app.logging

import timber.log.Timber

/**
 * The app's logging facade: messages and errors go to Timber (nothing is written unless a tree is
 * planted).
 */
object Logger {
    fun log(message: String?) = Timber.d(message)

    fun log(tag: String, message: String?) = Timber.tag(tag).d(message)

    fun log(throwable: Throwable?) = Timber.d(throwable)

    fun d(message: String?) = Timber.d(message)

    fun debug(message: String?) = Timber.d(message)

    fun debug(tag: String, message: String?) = Timber.tag(tag).d(message)

    fun d(tag: String, message: String?) = Timber.tag(tag).d(message)

    fun i(message: String?) = Timber.i(message)

    fun error(message: String?) = Timber.e(message)

    fun error(throwable: Throwable?) = Timber.e(throwable)

    fun error(tag: String, message: String?) = Timber.tag(tag).e(message)

    /**
     * Timber takes the throwable first, so the two arguments swap places here.
     */
    fun error(message: String?, throwable: Throwable?) = Timber.e(throwable, message)

    fun logError(throwable: Throwable?) = Timber.e(throwable)

    fun logException(throwable: Throwable?) = Timber.e(throwable)

    fun e(throwable: Throwable?) = Timber.e(throwable)

    fun e(tag: String, message: String?) = Timber.tag(tag).e(message)

    /**
     * The lambda runs at once, before Timber receives the text.
     */
    fun e(message: () -> String?) = Timber.e(message())

    fun d(message: () -> String?) = Timber.d(message())

    fun print(message: String?) = Timber.d(message)
}
