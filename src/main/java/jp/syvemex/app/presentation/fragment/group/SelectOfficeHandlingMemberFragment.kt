/*
 * Lists the office handling members passed in the launching intent, lets the user pick exactly
 * one, and returns the list as the activity result. initView builds the adapter and hides both the
 * list and the empty text. initData then reads the handling type and the member list from the
 * extras, shows either the list or the empty message, and sets titles for the type. A row click
 * marks one member as selected and finishes the activity with the list attached. Back navigation
 * finishes with RESULT_OK but no data.
 */
package jp.syvemex.app.presentation.fragment.group

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.view.group.LoadableView
import app.di.FragmentNavigator
import handling.HandlingType
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.group.handling.OfficeHandlingEntity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import app.handling.OfficeHandlingAdapter
import app.approve.SelectOfficeHandlingMemberPresenter

class SelectOfficeHandlingMemberFragment : BaseFragment(), LoadableView {
    @Inject
    lateinit var presenter: SelectOfficeHandlingMemberPresenter

    private lateinit var handlingOfficeMemberAdapter: OfficeHandlingAdapter

    @BindView(R.id.rvMember)
    lateinit var rvMember: RecyclerView

    @BindView(R.id.searchView)
    lateinit var searchView: CustomSearchView

    @BindView(R.id.tvEmpty)
    lateinit var tvEmpty: TextView

    /**
     * Decides the titles and the result key. It stays UNDEFINE until initData resolves the type
     * from the extras.
     */
    private var officeType = HandlingType.UNDEFINE
    private var members = arrayListOf<OfficeHandlingEntity>()


    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectOfficeHandlingMember(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_office_handling_member)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7011_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            // RESULT_OK is set with no data intent, so the caller gets no member extra on this
            // path.
            this.activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun initData() {
        // Empties the list the adapter was built with. The field is then replaced by the list
        // taken from the extras.
        members.clear()
        val officeHandlingTypeInt: Int =
            activity?.intent?.extras?.getInt("DATA_HANDLING_TYPE_OFFICE") ?: -1
        // The launching intent must carry this list, because a null result makes the cast throw.
        members = activity?.intent?.extras?.getParcelableArrayList<OfficeHandlingEntity>("DATA_HANDLING_GROUP_OFFICE") as ArrayList<OfficeHandlingEntity>

        // The search field is always hidden here.
        setVisible(searchView, false)
        setVisible(tvEmpty, members.isEmpty())
        setVisible(rvMember, members.isEmpty().not())
        handlingOfficeMemberAdapter.updateOffices(members)

        // A type that getType cannot map (it returns null) falls back to UNDEFINE, which then uses
        // the MR texts below.
        officeType = HandlingType.getType(officeHandlingTypeInt) ?: HandlingType.UNDEFINE

        val titleOffice = when (officeType) {
            HandlingType.OUTSIDE -> {
                getString(R.string.AP3018_title_office_outside)
            }
            HandlingType.MRHANDLING -> {
                getString(R.string.AP3018_title_office_mr)
            }
            else -> {
                getString(R.string.AP3018_title_office_mr)
            }
        }

        val titleEmpty = when (officeType) {
            HandlingType.OUTSIDE -> {
                getString(R.string.AP3018_title_office_outside_empty)
            }
            HandlingType.MRHANDLING -> {
                getString(R.string.AP3018_title_office_mr_empty)
            }
            else -> {
                // An unknown type gets the MR empty text, matching the MR header title.
                getString(R.string.AP3018_title_office_mr_empty)
            }
        }

        tvEmpty.text = titleEmpty
        headerBar?.showTitle(titleOffice)
    }

    private fun initView() {
        // The adapter is created only when a context is attached, which onViewCreated normally
        // guarantees.
        context?.let {
            handlingOfficeMemberAdapter = OfficeHandlingAdapter(
                it,
                this::onClickSelected,
                members
            )
        }

        rvMember.apply {
            adapter = handlingOfficeMemberAdapter
            // Without an item animator, selection changes redraw rows without the default change
            // animation.
            itemAnimator = null
        }

        // Both stay hidden until initData knows whether any members came in.
        setVisible(tvEmpty, false)
        setVisible(rvMember, false)
    }

    private fun onClickSelected(position: Int) {
        // Single selection: every flag is cleared before one is set. Clicking position 2 of four
        // items leaves only the third item selected. position indexes the list last passed to
        // updateOffices.
        for (item in members) {
            item.isSelected = false
        }
        members[position].isSelected = true

        returnSelectedMembers()
    }

    private fun returnSelectedMembers() {
        // Only MRHANDLING uses the MR key. OUTSIDE and UNDEFINE both return under the outside key.
        val nameKey = when (officeType) {
            HandlingType.MRHANDLING -> "REQUEST_OFFICE_MR_KEY"
            else -> "REQUEST_OFFICE_OUTSIDE_KEY"
        }

        // The selection is returned in the launching intent itself
        val intent = activity?.intent?.putExtra(
            nameKey,
            members
        )
        // The whole list is returned, not just the pick. The chosen member is the one whose
        // isSelected is true.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
