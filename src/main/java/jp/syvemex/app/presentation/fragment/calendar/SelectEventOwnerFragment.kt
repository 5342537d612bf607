/*
 * Lets the user choose an event's owner calendar and returns it to the calling activity. The
 * starting type, id and myself flag are read from the host intent and passed to
 * presenter.selectOwnerType. Row taps go to presenter methods, and the presenter answers through
 * the SaveView calls, which either move the check mark or open a picker activity. A picker's
 * answer arrives in onActivityResult, is told apart by its REQUEST_ code and is returned at once
 * as the owner.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.calendar.presenter.OwnerSelectPresenter
import app.di.FragmentNavigator
import app.view.SaveView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.presentation.activity.calendar.SelectInnerGroupCalendarActivity
import jp.syvemex.app.presentation.activity.calendar.SelectOuterGroupCalendarActivity
import jp.syvemex.app.presentation.activity.calendar.SelectStaffCalendarActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * Whose calendar an event goes in (AP4106): myself, another staff member, an inside group or an
 * outside group. The owner goes back under OWNER_TYPE (a CalendarType) and OWNER_DATA (its id).
 *
 * The presenter's SaveView calls mean: exitSaveScreen, showSaveDialog, confirmSave and
 * hideSaveDialog check the myself, staff, inside-group and outside-group rows; showSaveMessage,
 * setSaveName and showSaveError open the staff, inside-group and outside-group pickers on the
 * current choice; showOwnerSelect returns the owner.
 */
class SelectEventOwnerFragment : BaseFragment(), SaveView {

    /**
     * The four row check marks are shown one at a time through check.
     */
    @JvmField
    var ivMyselfCheck: AppCompatImageView? = null

    @JvmField
    var ivStaffCheck: AppCompatImageView? = null

    @JvmField
    var ivInnerGroupCheck: AppCompatImageView? = null

    @JvmField
    var ivOuterGroupCheck: AppCompatImageView? = null

    lateinit var presenter: OwnerSelectPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectEventOwner(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached in onCreate and detached in onDestroyView.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_event_owner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4106 予定の所有者選択")
        val intent = activity?.intent
        presenter.selectOwnerType(
            intent?.getSerializableExtra("OWNER_TYPE"),
            intent?.getStringExtra("OWNER_DATA")?.takeIf { it.isNotEmpty() },
            intent?.getBooleanExtra("OWNER_MYSELF_TYPE", false) ?: false
        )
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4006_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { cancelSelection() }
        updateHeaderBarIfNeeded(headerBar)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.layout_myself -> presenter.showStaffOwner()
            R.id.layout_staff -> presenter.showMyselfOwner()
            R.id.layout_inner_group -> presenter.showInnerGroup()
            R.id.layout_outer_group -> presenter.showOuterGroup()
        }
    }

    /** Back leaves the owner as it was. */
    fun cancelSelection() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that is not OK, or has no data, counts as cancelled.
        if (resultCode != Activity.RESULT_OK || data == null) {
            // A cancelled picker puts the check back on the owner chosen before.
            presenter.refreshOwnerView()
            return
        }
        when (requestCode) {
            // If the picker returns no id, nothing is returned and this screen stays open.
            REQUEST_STAFF -> data.getStringExtra("STAFF_ID_SELECTED_DATA")?.let { showOwnerSelect(CalendarType.STAFF, it) }
            // The inside and outside pickers answer under the same key, so only the request code
            // decides between INSIDE_GROUP and OUTSIDE_GROUP.
            REQUEST_INNER_GROUP -> data.getStringExtra("GROUP_ID_SELECTED_DATA")?.let { showOwnerSelect(CalendarType.INSIDE_GROUP, it) }
            REQUEST_OUTER_GROUP -> data.getStringExtra("GROUP_ID_SELECTED_DATA")?.let { showOwnerSelect(CalendarType.OUTSIDE_GROUP, it) }
        }
    }

    private fun check(row: AppCompatImageView?) {
        // The check marks are compared by identity. If row is null, every bound check mark is
        // hidden.
        listOf(ivMyselfCheck, ivStaffCheck, ivInnerGroupCheck, ivOuterGroupCheck).forEach {
            it?.visibility = if (it === row) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun exitSaveScreen() = check(ivMyselfCheck)

    override fun showSaveDialog() = check(ivStaffCheck)

    override fun confirmSave() = check(ivInnerGroupCheck)

    override fun hideSaveDialog() = check(ivOuterGroupCheck)

    override fun showSaveMessage(message: String?) {
        // The presenter's current staff id arrives as message and is passed to the picker under
        // the key the picker answers with.
        startActivityForResult(Intent(context, SelectStaffCalendarActivity::class.java)
            .putExtra("STAFF_ID_SELECTED_DATA", message), REQUEST_STAFF)
    }

    override fun setSaveName(name: String?) {
        // The current group id arrives as name and is passed the same way; showSaveError does the
        // same for outside groups.
        startActivityForResult(Intent(context, SelectInnerGroupCalendarActivity::class.java)
            .putExtra("GROUP_ID_SELECTED_DATA", name), REQUEST_INNER_GROUP)
    }

    override fun showSaveError(name: String?) {
        startActivityForResult(Intent(context, SelectOuterGroupCalendarActivity::class.java)
            .putExtra("GROUP_ID_SELECTED_DATA", name), REQUEST_OUTER_GROUP)
    }

    /**
     * Only the type and id go into the result, and OWNER_DATA is null when groupId is null.
     */
    override fun showOwnerSelect(groupType: CalendarType, groupId: String?, isDepartment: Boolean, contacts: String?, groups: String?) {
        val data = Intent()
            .putExtra("OWNER_TYPE", groupType)
            .putExtra("OWNER_DATA", groupId)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    companion object {
        /**
         * The three codes are distinct, so onActivityResult can tell which picker answered.
         */
        private const val REQUEST_STAFF = 1
        private const val REQUEST_INNER_GROUP = 2
        private const val REQUEST_OUTER_GROUP = 3
    }
}
