/*
 * Lists either the chat targets or the approval staff, depending on the launching activity's
 * extras. The presenter is attached in onCreate and detached in onDestroy, so its lifetime is that
 * of the fragment rather than its view. initData runs after the views are bound and calls the
 * presenter. The presenter answers through showChatTargets or showChatRequest, and each of these
 * installs a new adapter on rvStaff.
 */
package jp.syvemex.app.presentation.fragment.group

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.di.FragmentNavigator
import app.group.adapter.StaffSectionAdapter
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.copyList as getItemList
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.request.StaffUserList
import jp.syvemex.app.presentation.adapter.SingleTextAdapter
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.search2.OfficeRecord
import app.approve.MedicalStaffUsersPresenter
import app.view.group.ChatRequestView

class MedicalStaffUsersFragment : BaseFragment(), ChatRequestView {

    @Inject
    lateinit var presenter: MedicalStaffUsersPresenter

    @JvmField
    @BindView
    var vMargin: View? = null

    @JvmField
    @BindView
    var rvStaff: RecyclerView? = null

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showMedicalStaffUsers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_medical_staff_users)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListeners()
        initData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showChatTargets(hospital: java.util.ArrayList<OfficeRecord>) {
        // Only office names are shown, copied into a new list for SingleTextAdapter.
        val data = hospital.map { it.name }.getItemList()
        val adapter = SingleTextAdapter(data, true)
        // A fresh adapter and layout manager are set on every call, replacing whatever list was
        // shown before.
        rvStaff?.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showChatRequest(staffs: StaffUserList) {
        val adapter = StaffSectionAdapter(requireContext(), staffs)
        rvStaff?.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
        adapter.notifyDataSetChanged()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP8101_TITLE_LIST_EMPLOYEE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // Back navigation finishes the host activity rather than popping the fragment.
        headerBar.setNavigationOnClickListener { it ->
            activity?.finish()
        }
    }

    private fun initView() {

    }

    private fun setupListeners() {

    }

    private fun initData() {
        // A TO_OFFICE_IDS extra selects the office-approval path and shows the margin. Without
        // that extra, the post-approval path runs with the margin hidden.
        if (activity?.intent!=null
            && activity?.intent?.extras!=null
            && activity?.intent?.extras?.containsKey("TO_OFFICE_IDS") == true) {

            vMargin?.setVisible(true)

            val officeIds = getActivity()?.intent?.extras?.getStringArrayList("TO_OFFICE_IDS")
            // A missing or empty id list makes no presenter call, so nothing is loaded.
            if(officeIds!=null && officeIds.isNotEmpty()) presenter.approveToOffices(officeIds)
        } else {

            vMargin?.setVisible(false)

            // A missing APPROVE_POST_ID becomes an empty string and is still passed to
            // approvePost.
            val postId = getActivity()?.intent?.extras?.getString("APPROVE_POST_ID").orEmpty()
            presenter.approvePost(postId)
        }
    }

    fun close(){
        activity?.finish()
    }

}
