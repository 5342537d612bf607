package contract

import app.model.JobType2
import app.welterio.NameField
import callback.BaseView

/**
 * The QR invitation's name and job type form, as JobTypePresenter drives it: the job types once
 * loaded (reload asks for the picker to open) and each field that fails validation.
 */
interface JobTypeView : BaseView {
    fun showJobTypes(jobTypes: List<JobType2>?, reload: Boolean)
    fun showFieldError(field: Int, nameField: NameField, errorText: String)
}
