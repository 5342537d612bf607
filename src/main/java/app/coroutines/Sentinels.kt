/*
 * Defines three named Symbol markers from the coroutines library's internal API, which the
 * file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.internal.Symbol

internal object Sentinels {
    /**
     * Each marker is a single shared instance, so callers can test for it by reference. JvmField
     * exposes it to Java as a plain static field.
     */
    @JvmField
    val nullSentinel: Symbol = Symbol("NULL")
    @JvmField
    val uninitializedSentinel: Symbol = Symbol("UNINITIALIZED")
    @JvmField
    val doneSentinel: Symbol = Symbol("DONE")
}
