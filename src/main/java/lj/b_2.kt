/*
 * Holds one shared a_2 instance, an SdkGatedProvider, for callers.
 */
package lj

object b_2 {

    @JvmField
    val a: a_2 = app.compat2.SdkGatedProvider()

}
