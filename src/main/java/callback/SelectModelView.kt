/*
 * Screen contract that shows a list of SelectModel entries.
 */
package callback

import jp.syvemex.app.presentation.model.SelectModel

interface SelectModelView : BaseView {
    fun showSelectModels(selectModels: List<SelectModel>)
}
