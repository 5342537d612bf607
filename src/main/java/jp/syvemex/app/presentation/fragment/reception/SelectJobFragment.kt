/*
 * Lists the job types the presenter loads for the hospital meeting from the intent, and marks as
 * checked the one whose id matches the job passed in. A click makes that job the only checked one
 * and returns it to the caller at once, finishing the activity. The presenter is attached in
 * onCreate, and it answers loadJobTypes through showJobTypes.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.JobType
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import reception.CreateMeetingsPresenter
import app.di.FragmentNavigator
import app.reception.view.JobTypeView
import app.adapter.JobListAdapter

class SelectJobFragment : BaseFragment(), JobTypeView {
    @BindView
    lateinit var rcvListJob: RecyclerView

    /**
     * Must be set before onCreate, because attachView is called on it there.
     */
    lateinit var presenter: CreateMeetingsPresenter

    private lateinit var listJobAdapter: JobListAdapter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectJob(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1141_HEADER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_job, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        listJobAdapter = JobListAdapter(onItemClick = { onClickItem(it) })
        rcvListJob.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listJobAdapter
        }
    }

    private fun initData() {
        // A missing KEY_OFFICE extra falls back to a default HospitalMeeting instead of failing.
        val hospital = activity?.intent?.extras?.getParcelable<HospitalMeeting>("KEY_OFFICE")?: HospitalMeeting()
        presenter.loadJobTypes(hospitalMeeting = hospital)
    }

    override fun showJobTypes(listJobType: ArrayList<JobType>) {
        // Unlike KEY_OFFICE, the selected job is required, and the !! throws if it is absent.
        val selectedJob: JobType = activity?.intent?.extras?.getParcelable<JobType>("KEY_SELECTED_JOB")!!
        // Matching is by id: with a selected id of 3, every entry with id 3 is checked, and other
        // entries keep the isChecked value they already had.
        listJobType.forEach {jobType ->
            if (selectedJob.id == jobType.id) {
                jobType.isChecked = true
            }
        }
        listJobAdapter.replaceJobTypes(listJobType)
    }

    fun onClickItem(i: Int) {
        // The click index is used on presenter.jobTypes, so adapter positions must follow that
        // list's order. All flags are cleared first so that exactly one job ends up checked.
        presenter.jobTypes.forEach { it.isChecked = false }
        presenter.jobTypes[i].isChecked = true
        // The list is redrawn with the new check before the activity finishes.
        listJobAdapter.notifyDataSetChanged()
        returnSelectedJob(presenter.jobTypes[i])
    }

    private fun returnSelectedJob(job: JobType) {
        val intent = Intent().apply {
            // The job is returned under the same key that showJobTypes reads as the preselection.
            putExtra("KEY_SELECTED_JOB",
                job
            )
        }
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
