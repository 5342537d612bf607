/*
 * Shows the office members offered as doctors for a visit, lets the user narrow them with a search
 * box, and returns the checked member to the calling activity. The presenter is attached in
 * onCreate, and initData asks it to reload members from three required intent extras. The
 * presenter hands lists back through showOfficeMembers, which also decides whether the header
 * action is enabled. A second activity, launched with request code 0, can create a temporary
 * member that is added to the list when it comes back.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.OfficeMember
import jp.syvemex.app.domain.model.reception.Section
import jp.syvemex.app.domain.model.reception.TempOfficeMember
import jp.syvemex.app.presentation.activity.reception.SignInDoctorActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import reception.OfficeMemberPresenter
import app.di.FragmentNavigator
import app.reception.view.SelectDoctorView
import app.adapter.DoctorListAdapter

class SelectDoctorFragment : BaseFragment(), SelectDoctorView {
    @BindView
    lateinit var rcvListDoctor: RecyclerView

    @BindView
    lateinit var svSearch: CustomSearchView

    @BindView
    lateinit var tvEmptyDoctor: TextView

    /**
     * Must be assigned before onCreate, because onCreate calls attachView on it and reading an
     * unset lateinit throws.
     */
    lateinit var presenter: OfficeMemberPresenter

    private lateinit var listDoctorAdapter: DoctorListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before onViewCreated runs initData, lets the presenter's reload reach
        // showOfficeMembers.
        presenter.attachView(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1135_VISIT_NAME)
        headerBar.getTextViewNavigation()?.apply {
            setVisible(true)
            setOnClickListener { onNavigationClick(it) }
        }
        headerBar.getTextViewAction()?.apply {
            setVisible(true)
            setOnClickListener { onActionClick(it) }
        }
        // The action starts disabled and stays so until showOfficeMembers receives a list with a
        // checked member.
        setHeaderActionEnabled(false)
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun setHeaderActionEnabled(isEnabled: Boolean) {
        headerBar?.getTextViewAction()?.apply {
            // A disabled action is drawn at half opacity and ignores clicks, so
            // returnSelectedDoctor cannot run without a checked member.
            alpha = if (isEnabled) 1.0f else 0.5f
            isClickable = isEnabled
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_choose_doctor, includeToolbar = true)
    }

    private fun initView() {
        bindViews()
        // Stable ids are turned on before the adapter is attached, since RecyclerView does not
        // allow changing this once the adapter has observers.
        listDoctorAdapter = DoctorListAdapter { onClickItem(it) }.apply { setHasStableIds(true) }
        rcvListDoctor.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listDoctorAdapter
        }
        // The watcher is added after bindViews so that svSearch is already bound.
        addSearchWatcher()

    }

    private fun initData() {
        // Each of the three extras is required: the !! throws if the activity, its extras or the
        // parcel is missing.
        val hospice = activity?.intent?.extras?.getParcelable<HospitalMeeting>("KEY_OFFICE")!!
        val currentChecked = activity?.intent?.extras?.getParcelable<OfficeMember>("KEY_CHOOSE_DOCTOR")!!
        val department = activity?.intent?.extras?.getParcelable<Section>("KEY_DEPARTMENT")!!
        presenter.reloadMembers(hospice, currentChecked, department)
    }

    private fun addSearchWatcher() {
        svSearch.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Text made only of spaces counts as empty, so typing "  " shows the full member
                // list instead of filtering by it.
                if (s.trim().isNotEmpty()) {
                    presenter.filterMembers(s)
                } else {
                    // Clearing the text resets the filtered list and redraws presenter.members
                    // directly, without asking the presenter to filter.
                    presenter.filteredMembers.clear()
                    showOfficeMembers(presenter.members)
                }
            }
        })
    }

    override fun showOfficeMembers(list: ArrayList<OfficeMember>) {
        listDoctorAdapter.replaceItems(list)
        // This is re-checked on every list update. A list with no checked member turns the action
        // off, and one checked member turns it on.
        setHeaderActionEnabled(list.any { it.isChecked })
        // The empty label appears only when the list given here has zero items.
        tvEmptyDoctor.setVisible(list.size == 0)
    }

    private fun onClickItem(i: Int) {
        // The index is whatever DoctorListAdapter passes to its click lambda; the presenter
        // resolves it to a member.
        presenter.selectMember(i)
    }

    private fun onNavigationClick(view: View) {
        activity?.finish()
    }

    private fun onActionClick(view: View) {
        returnSelectedDoctor()
    }

    /**
     * The checked member is read from the presenter at click time, then the activity finishes with
     * RESULT_OK.
     */
    private fun returnSelectedDoctor() {
        val intent = Intent().apply {
            val bundle = Bundle()
            putExtra(
                "KEY_CHOOSE_DOCTOR",
                presenter.getCheckedMember()
            )
            putExtras(bundle)
        }
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectDoctor(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing data intent ends handling whatever the result code is.
        if (data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 0 matches the launch in onClickAddDoctor.
            if (requestCode == 0) {
                data.getParcelableExtra<TempOfficeMember>("KEY_CREATE_TEMP_OFFICE_MEMBER")?.let {
                    presenter.addTemporaryMember(it)
                    // After the add, the full member list is redrawn even if search text is still
                    // in the box.
                    showOfficeMembers(presenter.members)
                }
            }
        }
    }

    @OnClick
    fun onClickAddDoctor() {
        // The same required KEY_OFFICE extra as in initData is passed on to the sign-in screen.
        val hospital =
            activity?.intent?.extras?.getParcelable<HospitalMeeting>("KEY_OFFICE")!!
        context?.let {
            val intent = SignInDoctorActivity.createIntent(context = it, hospital)
            startActivityForResult(intent, 0)
        }

    }

    companion object {}
}
