/*
 * Screen contract that reports a task as done, or hides it.
 */
package app.view.contract

import callback.BaseView

interface LoadingTaskView : BaseView {
    fun showTaskDone()

    fun hideTask()
}
