/*
 * Loads the job types for a hospital meeting's office through the use case, turns them into the
 * shared jobTypes list and hands that list to the attached view. loadJobTypes runs the first
 * lookup on an IO thread and delivers the result on the main thread, with a progress dialog shown
 * while it runs. If that lookup fails, saveMeeting tries the lookup by key, and both paths end in
 * applyJobTypes. createMeetingsUserCase must be assigned and attachView called before loading, and
 * every subscription is collected in disposables.
 */
package reception

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.reception.CreateMeetings
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.JobType
import app.reception.view.JobTypeView
import app.di.factory.MeetingCreateUseCase

class CreateMeetingsPresenter {
    /**
     * This is lateinit, so calling loadJobTypes before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createMeetingsUserCase: MeetingCreateUseCase
    private var view: JobTypeView? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * This list is public and is refilled in place, so callers holding it see the same list the
     * view was given.
     */
    val jobTypes: ArrayList<JobType> = ArrayList()
    fun attachView(view: JobTypeView) {
        this.view = view
    }

    fun loadJobTypes(
        hospitalMeeting: HospitalMeeting,
    ) {
        createMeetingsUserCase.loadCreateMeetings(hospitalMeeting.officeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { applyJobTypes(it) },
                // On failure, fall back to the second lookup.
                { saveMeeting(hospitalMeeting) }
            )
            .addTo(disposables)
    }

    private fun saveMeeting(hospitalMeeting: HospitalMeeting) {
        // Errors here are only passed to Timber.e, so the job type list stays as it was.
        createMeetingsUserCase.loadCreateMeetingsByKey(hospitalMeeting.officeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { applyJobTypes(it) },
                { e ->
                    timber.log.Timber.e(e)
                }
            )
            .addTo(disposables)
    }

    private fun applyJobTypes(createMeetings: CreateMeetings) {
        // Clearing first makes each result replace the earlier one instead of appending to it. A
        // null jobType leaves the list empty, and the view still gets that empty list.
        jobTypes.clear()
        createMeetings.jobType?.forEach {
            jobTypes.add(JobType.CREATOR.convertFromEntity(it))
        }
        view?.showJobTypes(jobTypes)
    }

}
