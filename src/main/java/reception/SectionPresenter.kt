/*
 * Builds the section list for a part-selection screen from one office's meetings data, marks the
 * previously chosen section and hands the list to a SelectPartsView. loadSections loads through
 * createMeetingsUserCase and, on error, falls back to a keyed load that keeps only that office's
 * sections. Both paths end in updateSectionList, which appends converted sections to the shared
 * sections list. stripParentPrefix later indexes into that list and renames an entry in place.
 */
package reception

import app.reception.view.SelectPartsView
import android.os.Bundle
import app.di.factory.MeetingCreateUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.reception.CreateMeetings
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Section

class SectionPresenter {
    private var view: SelectPartsView? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var createMeetingsUserCase: MeetingCreateUseCase

    /**
     * Shared by updateSectionList and stripParentPrefix; it is appended to, and its entries' names
     * are changed in place.
     */
    private val sections = arrayListOf<Section>()


    /**
     * Fallback for loadSections. It builds a fresh CreateMeetings, copying four fields and a new
     * RealmList that holds only the sections whose officeId matches the bundle's office. A null
     * section list yields an empty list. Load errors are only logged.
     */
    private fun loadSectionsFromBundle(bundle: Bundle) {
        val userDetail = bundle.get("KEY_OFFICE_ID") as HospitalMeeting
        val check = bundle.get("KEY_SELECT_PART") as Section

        val dataReq = createMeetingsUserCase.loadCreateMeetingsByKey(
                userDetail.officeId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }.doOnTerminate {
                    view?.showProgressDialog(false)
                }.subscribe({
                    val createMeetings = CreateMeetings()
                    createMeetings.status = it.status
                    createMeetings.industryTypes = it.industryTypes
                    createMeetings.jobType = it.jobType
                    createMeetings.medicalPurpose = it.medicalPurpose
                    createMeetings.sections = RealmList()
                    createMeetings.sections?.addAll(it.sections?.filter {
                        it.officeId == userDetail.officeId
                    } ?: arrayListOf())

                    updateSectionList(createMeetings, check)
                }, {
                    timber.log.Timber.e(it)
                })
        dataReq.addTo(disposables)
    }

    /**
     * Adds nothing when meetings or its sections are null.
     */
    private fun addSectionsFrom(meetings: CreateMeetings?) {
        meetings?.sections?.let {
            it.forEach {
                sections.add(Section.CREATOR.convertFromEntity(it))
            }
        }
    }

    /**
     * Every section whose id equals the chosen section's id is marked checked before the whole
     * list is shown.
     */
    private fun updateSectionList(createMeetings: CreateMeetings?, check: Section) {
        addSectionsFrom(createMeetings)
        sections.forEach {
            if (it.id == check.id) {
                it.isChecked = true
            }
        }
        view?.showSections(sections)
    }

    fun attachView(view: SelectPartsView) {
        this.view = view
    }

    /**
     * i must be a valid index into sections. The parent is the last section whose listChildren
     * contains the node's id; if none does, parentTitle stays empty and the name is kept.
     */
    fun stripParentPrefix(i: Int) {
        val node = sections[i]
        var parentTitle = ""

        sections.forEach {
            it.listChildren?.let {children ->
                val parentCandidate = it
                if (children.contains(node.id)) {
                    parentTitle = parentCandidate.name.toString()
                }
            }
        }

        // Cut the parent's name and the separator that follows it
        node.name = node.name?.length?.let {
            // Skips the parent name plus one separator character, e.g. parent "Surgery" and name
            // "Surgery/Heart" gives "Heart". With no parent, or a name that does not begin with the
            // parent name and a separator, the name is kept whole.
            node.name?.substring(if (parentTitle.length > 0 && it > parentTitle.length && node.name?.startsWith(parentTitle) == true) parentTitle.length + 1 else 0, it)
        }

        view?.showSection(node)
    }

    /**
     * The bundle must hold a HospitalMeeting under KEY_OFFICE_ID and a Section under
     * KEY_SELECT_PART, or the casts throw. On error the same bundle goes to the keyed fallback.
     */
    fun loadSections(bundle: Bundle) {
        val userDetail = bundle.get("KEY_OFFICE_ID") as HospitalMeeting
        val check = bundle.get("KEY_SELECT_PART") as Section

        val dataReq = createMeetingsUserCase.loadCreateMeetings(
                userDetail.officeId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }.doOnTerminate {
                    view?.showProgressDialog(false)
                }.subscribe({
                    updateSectionList(it, check)
                }, {
                    loadSectionsFromBundle(bundle)
                })

        dataReq.addTo(disposables)
    }
}
