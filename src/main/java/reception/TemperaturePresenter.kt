/*
 * Keeps an attached ListChange view, a hospital meeting and a meeting list; both start empty and
 * are replaced together by restoreState from a Bundle.
 */
package reception

import android.os.Bundle
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import views.ListChange

class TemperaturePresenter {
  private var view: ListChange? = null
  private val disposables = io.reactivex.disposables.CompositeDisposable()
  var meetingNames = ArrayList<String>()
    private set

  /**
   * Starts as a fresh HospitalMeeting, so reads before restoreState never get null; the private
   * setter leaves replacement to restoreState.
   */
  var hospitalMeeting: HospitalMeeting = HospitalMeeting()
    private set
  var meetings: ArrayList<Meetings> = ArrayList()
    private set

  fun attachView(view: ListChange) {
    this.view = view
  }

  /**
   * Both keys must be present. A missing or null value makes the cast throw.
   */
  fun restoreState(bundle: Bundle) {
    hospitalMeeting = bundle.get("HOSPITAL") as HospitalMeeting
    meetings = bundle.getParcelableArrayList<Meetings>("ARG_LIST_MEETING") as ArrayList<Meetings>
  }

}
