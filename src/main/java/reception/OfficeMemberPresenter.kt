/*
 * Loads an office's members off the main thread, keeps those in the chosen department with the
 * earlier choice checked, and pushes lists to the attached view. Loading tries loadOfficeMembers
 * first and falls back to loadOfficeMembersByKey on error. members holds the loaded list, and
 * filteredMembers holds a name search over the same objects. Single selection is kept by clearing
 * isChecked on every other entry. Injection must come before reloadMembers, which reads the
 * lateinit use case.
 */
package reception

import app.di.factory.OfficeMemberUseCase
import app.group.GroupUserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.OfficeMember
import jp.syvemex.app.domain.model.reception.Section
import jp.syvemex.app.domain.model.reception.TempOfficeMember
import java.util.Locale
import javax.inject.Inject
import app.reception.view.SelectDoctorView

class OfficeMemberPresenter {
  private var view: SelectDoctorView? = null
  private var disposables = io.reactivex.disposables.CompositeDisposable()
  var members = ArrayList<OfficeMember>()
    private set
  var filteredMembers = ArrayList<OfficeMember>()
    private set

  @Inject
  lateinit var listOfficeMembersUserCase: OfficeMemberUseCase

  @Inject
  lateinit var repository: GroupUserRepository

  fun attachView(view: SelectDoctorView) {
    this.view = view
  }

  fun reloadMembers(office: HospitalMeeting, member: OfficeMember?, department: Section) {
    val disposable = listOfficeMembersUserCase.loadOfficeMembers(office.officeId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showProgressDialog(true) }
        .doFinally { view?.showProgressDialog(false) }
        // On failure, load the members from the other source
        .subscribe({ refreshMembers(it, member, department) },
            { loadMembers(office, member, department) })
    disposable.addTo(disposables)
  }

  private fun loadMembers(meeting: HospitalMeeting, member: OfficeMember?, section: Section) {
    val disposable = listOfficeMembersUserCase.loadOfficeMembersByKey(meeting.officeId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showProgressDialog(true) }
        .doFinally { view?.showProgressDialog(false) }
        .subscribe({ refreshMembers(it, member, section) },
            { e -> timber.log.Timber.e(e) })
    disposable.addTo(disposables)
  }

  private fun refreshMembers(list: List<OfficeMember>,
                             member: OfficeMember?,
                             section: Section) {
    // Each successful load starts the list over instead of appending.
    members.clear()
    for (tmp: OfficeMember in list) {
      // With member null the right side is null, so only entries whose staffId is null, if any,
      // get checked.
      if (tmp.staffId == member?.staffId) {
        tmp.isChecked = true
      }
      // A null or empty section id keeps every member; otherwise only those whose departmentId
      // equals it.
      if (section.id.isNullOrEmpty() || section.id == tmp.departmentId) {
        members.add(tmp)
      }
    }
    view?.showOfficeMembers(members)
  }


  private fun selectMemberAt(list: ArrayList<OfficeMember>, index: Int) {
    // Out-of-range indexes and taps on an already checked row are ignored, so a selection never
    // toggles off.
    if (index >= 0 && list.size > index && !list[index].isChecked) {
      list[index].isChecked = !list[index].isChecked
      list.forEachIndexed { i, student ->
        if (i != index) {
          student.isChecked = false
        }
      }
      // members is cleared too because list may be filteredMembers, and getCheckedMember reads
      // members.
      members.forEach { if (it !== list[index]) it.isChecked = false }
      view?.showOfficeMembers(list)
    }
  }

  fun selectMember(index: Int) {
    // An empty filter result falls back to members, so after a search with no hits the index
    // refers to the full list.
    selectMemberAt(if (filteredMembers.size != 0) filteredMembers else members, index)
  }

  /**
   * Adds a checked entry and unchecks all others, without refreshing the view.
   */
  fun addTemporaryMember(tempOfficeMember: TempOfficeMember) {
    val member = OfficeMember()
    member.departmentId = tempOfficeMember.departmentId
    member.sectionId = tempOfficeMember.jobType
    // Family name, a space, then first name; filterMembers searches this string.
    member.name = tempOfficeMember.familyNameKanji + " " + tempOfficeMember.firstNameKanji
    member.nameKana = tempOfficeMember.familyNameKana + " " + tempOfficeMember.firstNameKana
    member.departmentName = tempOfficeMember.departmentName
    member.isChecked = true

    members.forEach {
      it.isChecked = false
    }

    members.add(member)
  }

  fun filterMembers(s: CharSequence) {
    // Both sides are upper-cased with Locale.ROOT, so matching ignores case whatever the device
    // locale; an empty query matches every member with both names set.
    val text = s.toString().uppercase(Locale.ROOT)
    filteredMembers.clear()
    for (member in members) {
      val name = member.name
      val nameKana = member.nameKana
      // Members lacking either name never appear in the result.
      if (name != null && nameKana != null &&
          (name.uppercase(Locale.ROOT).contains(text) || nameKana.uppercase(
              Locale.ROOT
          ).contains(text))
      ) {
        filteredMembers.add(member)
      }
    }
    view?.showOfficeMembers(filteredMembers)
  }

  fun getCheckedMember(): OfficeMember {
    // Returns a new, empty OfficeMember when none is checked; if several are checked, the last one
    // wins.
    var officeMember = OfficeMember()
    members.forEach { mb ->
      if (mb.isChecked) {
        officeMember = mb
      }
    }
    return officeMember
  }
}
