/*
 * View callback that receives one TempOfficeMember to show.
 */
package app.reception.view

import callback.BaseView
import jp.syvemex.app.domain.model.reception.TempOfficeMember

interface SignInDoctorView : BaseView {
    fun showTempOfficeMember(tempMember: TempOfficeMember)
}
