/*
 * View callback that receives the list of job types to show.
 */
package app.reception.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.JobType

interface JobTypeView : BaseView {
    fun showJobTypes(jobTypes: ArrayList<JobType>)
}
