/*
 * View callbacks that show either a single Section or a list of sections.
 */
package app.reception.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.Section

interface SelectPartsView : BaseView {
    fun showSection(section: Section)
    fun showSections(sections: ArrayList<Section>)
}
