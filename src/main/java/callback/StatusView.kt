/*
 * Screen contract with four status states: loading, ok, error and empty.
 */
package callback

interface StatusView : BaseView {
    fun showStatusLoading()
    fun showStatusOk()
    fun showStatusError()
    fun showStatusEmpty()
}
