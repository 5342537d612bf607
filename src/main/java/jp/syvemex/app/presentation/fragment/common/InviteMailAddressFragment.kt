/*
 * Searches members by email and lets the user pick some to invite, on top of BaseSearchFragment's
 * search box, list, adapter and complete button. Submitting sends the trimmed query to
 * presenter.searchMembersByEmail. Results come back through showItems, and a load error shows the
 * empty state. Whether several members can be picked comes from the host activity's intent. When
 * the base does not consume onSelectAllPressed, the selected members and new-member count are
 * stored on InviteMailAddressActivity.listener and the activity finishes with RESULT_OK.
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
import jp.syvemex.app.presentation.activity.common.InviteMailAddressActivity
import jp.syvemex.app.presentation.fragment.BaseSearchFragment
import jp.syvemex.app.presentation.widget.CustomSearchView
import app.zalleno.MemberSearchPresenter

class InviteMailAddressFragment :
    BaseSearchFragment<Unit, SwitchStateView, MemberSearchPresenter>(), SwitchStateView {
    @Inject
    override lateinit var presenter: MemberSearchPresenter

    /** The base's views under the names this screen reads them by. */
    private val searchView get() = svSearch
    private val memberRecyclerView get() = rvMember
    private val noResultView get() = tvNoResult

    /**
     * 0 for no department label; the department stays inactive and clicks on it do nothing.
     */
    override fun getDepartmentTextRes(): Int = 0

    /**
     * Multi-select follows the IS_SHOW_ADMIN extra, which is true when absent; activity!! needs
     * the fragment attached whenever the base asks.
     */
    override fun isMultiSelect(): Boolean = activity!!.intent.getBooleanExtra("IS_SHOW_ADMIN", true)

    override fun getTitleRes(): Int = R.string.AP7015_TITLE

    override val searchHintRes: Int
        @StringRes
        get() = R.string.AP7015_LBL_1

    override val noResultTextRes: Int
        @StringRes
        get() = R.string.AP7015_LBL_3

    override fun isDepartmentActive(): Boolean = false

    override val layoutRes: Int
        @LayoutRes
        get() = R.layout.fragment_invite_mail_address

    override fun getCompleteTextRes(): Int = R.string.COMMON_BTN_ADD

    override fun allowSelectAll(): Boolean = false

    override val navigationIconRes: Int
        @DrawableRes
        get() = R.drawable.ic_arrow_back_orange

    override val memberType: Int
        get() = 7015

    /**
     * !! requires InviteMailAddressActivity.params to be set before this is read.
     */
    override val screenData: SearchScreenParam
        get() = InviteMailAddressActivity.params!!

    /** A failed load ends the search as an empty result does. */
    override fun showMemberError() = showMemberEmpty()

    override fun setSwitchState(state: Boolean) {
        completeButton?.isEnabled = state
    }

    override fun showItems(members: List<Member>, result: DiffUtil.DiffResult?) {
        // Replaces the whole adapter list each call; an empty result still clears the old rows
        // before the no-result text shows.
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
                    // Closes the keyboard and returns true so SearchView does not run its default
                    // submit action.
                    clearFocus()
                    presenter.searchMembersByEmail(query.trim())
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // false: typing alone never searches.
                    return false
                }
            })

            setOnClickListener { expandSearchView(this@InviteMailAddressFragment, it) }
            findViewById<View>(R.id.search_close_btn)?.setOnClickListener {
                clearSearchQuery(
                    this,
                    this@InviteMailAddressFragment,
                    it
                )
            }

            // Throws if the field is not a SearchAutoComplete; removes its background.
            val editText = findViewById<View>(R.id.search_src_text)
            (editText as SearchView.SearchAutoComplete).setBackground(null)
        }
    }

    override fun onDepartmentClicked() {
        // do nothing
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showInviteMailAddress(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate, before any submit can reach the presenter.
        presenter.attachView(this)
    }

    override fun onSelectAllPressed(): Boolean {
        if (super.onSelectAllPressed()) return true

        // Stored on a static field before finish, so it is in place when the opener handles
        // RESULT_OK.
        InviteMailAddressActivity.listener = (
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
        private fun expandSearchView(fragment: InviteMailAddressFragment, searchView: View) {
            // Expands only when iconified.
            if (fragment.searchView.isIconified) {
                fragment.searchView.isIconified = false
            }
        }

        private fun clearSearchQuery(searchView: CustomSearchView, fragment: InviteMailAddressFragment, view: View) {
            // setQuery with false does not submit, so clearing triggers no search; focus and
            // keyboard go back to the field.
            searchView.setQuery("", false)
            fragment.searchView.editText.requestFocus()
            showKeyboard(fragment.searchView.editText)
        }
    }
}
