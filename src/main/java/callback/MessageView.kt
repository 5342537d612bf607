/*
 * Screen contract that shows a total message count.
 */
package callback

interface MessageView : BaseView {
    fun showMessageCount(total: Int)
}
