/*
 * Declares a one-method callback that receives an integer value when it changes.
 */
package app.callbacks

interface ValueCallback {
    fun onValueChanged(number: Int)
}
