/*
 * Template screen contract that shows a template pair, enables controls and reports loading, empty
 * or error.
 */
package callback

import app.meeting4.EditTemplateEntity
import app.meeting4.TemplateDynamicInput

interface TemplateView : BaseView {
    fun showTemplateList(templates: Pair<EditTemplateEntity?, TemplateDynamicInput>)
    /**
     * isStatus1 has a default but comes before the required isStatus2, so a caller must name
     * isStatus2 to leave isStatus1 out.
     */
    fun enableTemplate(isStatus1: Boolean = false, isStatus2: Boolean)
    fun showTemplateLoading()
    fun showTemplateEmpty()
    fun showTemplateError()
}
