/*
 * Extends callback.SelectModelView, which must be fully qualified here because this interface
 * reuses its simple name.
 */
package app.meeting.view

import jp.syvemex.app.presentation.model.SelectModel

interface SelectModelView: callback.SelectModelView {
    fun showSelectModels2(list: List<SelectModel>)
}
