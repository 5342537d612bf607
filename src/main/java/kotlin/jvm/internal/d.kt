/*
 * Adds a method returning a Java Class to the wj.d contract.
 */
package kotlin.jvm.internal

internal interface d : wj.d {
    fun a(): Class<*>
}
