/*
 * Lets the user search members by email and pick one to invite, reusing BaseSearchFragment's
 * search box, list, adapter and complete button. A submitted query goes trimmed to
 * presenter.searchMemberByEmail, and the presenter answers through showItems, which fills the
 * adapter and toggles list and no-result text. A load error shows the same empty state.
 * setSwitchState enables the complete button. When the base does not consume onSelectAllPressed,
 * the selection and new-member count are left on InviteLinkedMemberEmailActivity.listener and the
 * activity finishes with RESULT_OK.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DiffUtil
import app.view.contract.SwitchStateView
import app.di.FragmentNavigator
import app.content.change.SearchScreenParam
import app.content.change.SearchScreenResult
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.showKeyboard
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.activity.common.InviteLinkedMemberEmailActivity
import jp.syvemex.app.presentation.fragment.BaseSearchFragment
import jp.syvemex.app.presentation.widget.CustomSearchView
import app.zalleno.InviteLinkedMemberEmailPresenter

class InviteLinkedMemberEmailFragment :
    BaseSearchFragment<Unit, SwitchStateView, InviteLinkedMemberEmailPresenter>(), SwitchStateView {
    @Inject
    override lateinit var presenter: InviteLinkedMemberEmailPresenter

    /** The base's views under the names this screen reads them by. */
    private val searchView get() = svSearch
    private val memberRecyclerView get() = rvMember
    private val noResultView get() = tvNoResult

    /**
     * 0 means no department label; the department is also reported inactive below.
     */
    override fun getDepartmentTextRes(): Int = 0

    override fun isMultiSelect(): Boolean = false

    override fun getTitleRes(): Int = R.string.AP7015_TITLE

    override val searchHintRes: Int
        @StringRes
        get() = R.string.AP7015_LBL_1

    override val noResultTextRes: Int
        @StringRes
        get() = R.string.AP7015_LBL_2

    override fun isDepartmentActive(): Boolean = false

    override val layoutRes: Int
        @LayoutRes
        get() = R.layout.fragment_invite_linked_member_email

    override fun getCompleteTextRes(): Int = R.string.COMMON_BTN_ADD

    override fun allowSelectAll(): Boolean = false

    override val navigationIconRes: Int
        @DrawableRes
        get() = R.drawable.ic_arrow_back_orange

    override val memberType: Int
        get() = 7015

    /**
     * Read with !!, so InviteLinkedMemberEmailActivity.params must be set before the base reads
     * this.
     */
    override val screenData: SearchScreenParam
        get() = InviteLinkedMemberEmailActivity.params!!

    /** A failed load ends the search as an empty result does. */
    override fun showMemberError() = showMemberEmpty()

    override fun setSwitchState(state: Boolean) {
        // If the base has no complete button, the state is dropped.
        completeButton?.isEnabled = state
    }

    override fun showItems(members: List<Member>, result: DiffUtil.DiffResult?) {
        // The full list goes to the adapter on each call, so an empty result also clears old rows
        // before the no-result text appears.
        memberAdapter.setMembers(members, null)
        if (members.isEmpty()) {
            memberRecyclerView.visibility = View.GONE
            noResultView.visibility = View.VISIBLE
        } else {
            memberRecyclerView.visibility = View.VISIBLE
            noResultView.visibility = View.GONE
        }
    }

    override fun setupSearchView() {
        searchView.apply {
            setQueryHint(getString(searchHintRes))

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Focus is cleared to close the keyboard; returning true marks the submit
                    // handled so SearchView skips its default action.
                    clearFocus()
                    presenter.searchMemberByEmail(query.trim())
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Returning false leaves typing to SearchView; searching starts only on
                    // submit.
                    return false
                }
            })

            setOnClickListener { expandSearchView(this@InviteLinkedMemberEmailFragment, it) }

            findViewById<View>(R.id.search_close_btn)?.setOnClickListener {
                clearSearchQuery(
                    this,
                    this@InviteLinkedMemberEmailFragment,
                    it
                )
            }
            // The cast throws if the text field is not a SearchAutoComplete; its background is
            // removed.
            val editText = findViewById<View>(R.id.search_src_text)
            (editText as SearchView.SearchAutoComplete).setBackground(null)
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showInviteLinkedMemberEmail(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate so the presenter has a view before any search is submitted.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onSelectAllPressed(): Boolean {
        if (super.onSelectAllPressed()) return true

        // The result goes through a static field on the activity, written before finish so it is
        // in place when the opener gets RESULT_OK.
        InviteLinkedMemberEmailActivity.listener = (
            SearchScreenResult(
                presenter.getSelectedMembers(),
                presenter.getCountNewMember()
            )
        )

        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }

        return false
    }

    companion object {
        private fun expandSearchView(fragment: InviteLinkedMemberEmailFragment, view: View) {
            // Only un-iconifies; an already expanded view is left alone.
            if (fragment.searchView.isIconified) {
                fragment.searchView.isIconified = false
            }
        }

        private fun clearSearchQuery(searchView: CustomSearchView, fragment: InviteLinkedMemberEmailFragment, view: View) {
            // false in setQuery means not submitted, so clearing runs no search; focus and
            // keyboard then return to the field.
            searchView.setQuery("", false)
            fragment.searchView.editText.requestFocus()
            showKeyboard(fragment.searchView.editText)
        }
    }
}
