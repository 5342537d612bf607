/*
 * Runs a purpose-picking screen built on an expandable list of groups. If the launching intent has
 * extras, initData passes them with the context to the presenter, which supplies groups through
 * showGroups. On the first delivery every group is expanded. Tapping a child returns the tapped
 * group and a group-to-child index map as the activity result, then closes; back closes without
 * setting a result.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.di.FragmentNavigator
import app.reception.view.SelectPurposeView
import butterknife.BindView
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.Group
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import reception.IndustryPurposePresenter
import app.adapter.PurposeAdapter

class SelectPurposeFragment : BaseFragment(), SelectPurposeView, PurposeAdapter.PurposeSelectListener {

    @Inject
    lateinit var presenter: IndustryPurposePresenter

    @BindView(R.id.elvListPurpose)
    lateinit var elvListPurpose: ExpandableListView

    private lateinit var listMeetingPurposeAdapter: PurposeAdapter
    /**
     * Makes showGroups expand the groups only on its first call; later calls just replace the
     * data.
     */
    private var expandedOnce = false

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_purpose)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1135_TITLE_PURPOSE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener(this::onBackClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectPurpose(this)
    }

    override fun onPurposeClick(groupPosition: Int, childPosition: Int) {
        returnSelection(groupPosition, childPosition)
    }

    override fun showGroups(list: ArrayList<Group>) {
        listMeetingPurposeAdapter.replaceGroups(list)
        if (!expandedOnce) {
            val n = list.size
            // With 3 groups, this expands indices 0, 1 and 2.
            for (i in 0 until n) {
                elvListPurpose.expandGroup(i)
            }
            expandedOnce = true
        }
    }

    private fun initView() {
        listMeetingPurposeAdapter = PurposeAdapter(this).also {
            // Stores the adapter in the field and attaches it to the list in one step, so
            // showGroups can fill it.
            elvListPurpose.setAdapter(it)
        }
    }

    private fun initData() {
        activity?.intent?.extras?.let { bundle ->
            presenter.loadUserZalleNo(bundle, context!!)
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.finish()
    }

    private fun returnSelection(groupPosition: Int, childPosition: Int) {
        // A one-entry map: tapping child 1 of group 2 gives {2=1}.
        val index = HashMap<Int, Int>()
        index[groupPosition] = childPosition
        // The returned purpose is the whole group looked up by position in the presenter's current
        // groups, not the tapped child.
        val purpose = presenter.getGroups()[groupPosition]
        val intent = Intent().apply {
            putExtra("KEY_PURPOSE", purpose)
            putExtra("KEY_INDEX_SELECTION", index)
            putExtras(Bundle())
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
