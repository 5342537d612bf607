/*
 * Screen callbacks that report an action's result code and text.
 */
package callback

interface ActionView : BaseView {
    fun showActionResult(code: Int, text: String)
    fun onAction()
}
