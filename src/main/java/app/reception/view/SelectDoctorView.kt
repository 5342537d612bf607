/*
 * View callback that receives the list of office members to show.
 */
package app.reception.view

import callback.BaseView
import jp.syvemex.app.domain.model.reception.OfficeMember

interface SelectDoctorView : BaseView {
    fun showOfficeMembers(officeMembers: java.util.ArrayList<OfficeMember>)
}
