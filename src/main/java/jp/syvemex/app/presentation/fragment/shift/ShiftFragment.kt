/*
 * Loads the shift schedule of one department for the current month and the next, and hands it to
 * the TableShiftView on the layout. onViewCreated reads the department from the host activity's
 * intent, links the table to the login user and to this fragment's click callbacks, then calls
 * loadTable. Clicks on the table open other activities for a result, and any OK result reloads the
 * table, with a new department when the picker returned one. Each request is held in one
 * CompositeDisposable, which onDestroyView clears.
 */
package jp.syvemex.app.presentation.fragment.shift

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.shift.ShiftApi
import app.constants.HashHelper
import app.di.FragmentNavigator
import app.util.AppEnvironment
import app.util.DateFormatter
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.ioToMain
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.domain.model.shift.Shift
import jp.syvemex.app.domain.model.shift.ShiftData
import jp.syvemex.app.domain.model.shift.StaffShift
import jp.syvemex.app.presentation.activity.shift.EditMemoActivity
import jp.syvemex.app.presentation.activity.shift.RegisterAspirationShiftActivity
import jp.syvemex.app.presentation.activity.shift.SelectDepartmentShiftActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.tableshiftview.TableShiftView

/**
 * The shift table of the department picked (ShiftActivity, opened with the Department under
 * HashHelper.departmentExtraKey()): this month and the next from the server's schedule, drawn by
 * TableShiftView. The department cell picks another department, a day's header opens its memo
 * (EditMemoActivity, AP8002 keys), and the header menu opens the wishes (AP8003).
 */
class ShiftFragment : BaseFragment(), TableShiftView.ViewClickListener {

    /**
     * Read by loadTable once a department is known; it must be set by then, or the access throws.
     */
    lateinit var api: ShiftApi

    /**
     * Null when the intent has no department, and then loadTable does nothing; a department
     * returned by the picker replaces it.
     */
    private var department: Department? = null
    private var table: TableShiftView? = null
    private val disposables = CompositeDisposable()

    override fun inject(navigator: FragmentNavigator) {
        navigator.showShift(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_shift)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        department = activity?.intent?.getParcelableExtra(HashHelper.departmentExtraKey())
        // The user and the listener are set before loadTable, so they are in place when the data
        // arrives.
        table = view.requireViewById<TableShiftView>(R.id.table_shift).also {
            AppEnvironment.instance.getApplication().getLoginUser()?.let { user -> it.setCurrentUser(user) }
            it.mViewClickListener = this
        }
        loadTable()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP8001_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
        headerBar.inflateMenu(R.menu.shift)
        // Index 0 is the first item of R.menu.shift; the department id may be null here.
        headerBar.setMenuActionClickListener(0) {
            startActivity(Intent(context, RegisterAspirationShiftActivity::class.java)
                .putExtra("ap8003_department_id", department?.id))
        }
    }

    /** This month and the next, from their first to their last day. */
    fun loadTable() {
        // With no department the table is left as it is and no request is made.
        val dept = department ?: return
        table?.setCurrentDepartment(dept.displayName ?: dept.name)
        val format = getString(R.string.ISO_8601_DATE_FORMAT)
        // The first day of the current month; the time of day stays that of now.
        val start = DateFormatter.createNowCalendar().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Clone first, so start is not moved. For example, 15 March gives start 1 March, then plus
        // two months is 1 May, minus one day is 30 April.
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 2); add(Calendar.DAY_OF_MONTH, -1) }
        // Throws if formatting yields null, before any request is made.
        val from = DateFormatter.formatDate(start.time, format)!!
        val to = DateFormatter.formatDate(end.time, format)!!
        // A department without an id is sent as an empty string. A missing response body throws
        // inside map and reaches handleError. The progress dialog is hidden on success, on error
        // and on disposal.
        api.getShiftSchedule(dept.id ?: "", from, to)
            .map { ShiftData.convertFromEntity(from, to, it.body()!!) }
            .compose(ioToMain())
            .doOnSubscribe { showProgressDialog(true) }
            .doFinally { showProgressDialog(false) }
            .subscribe({ table?.setShiftData(it) }, { handleError(it, null) })
            .addTo(disposables)
    }

    /**
     * The current department goes along; the picker's answer returns to onActivityResult under
     * REQUEST_DEPARTMENT.
     */
    override fun onDepartmentClicked() {
        startActivityForResult(Intent(context, SelectDepartmentShiftActivity::class.java)
            .putExtra(HashHelper.departmentExtraKey(), department), REQUEST_DEPARTMENT)
    }

    /**
     * Staff clicks do nothing on this screen.
     */
    override fun onStaffClicked(staffIndex: Int) {}

    override fun onHeaderClicked(dayColumn: TableShiftView.DayColumn, hasCurrentUserShift: Boolean,
                                 currentUserShift: Shift?, firstShift: StaffShift?) {
        // The date uses the same ISO format as the range in loadTable. The click's other arguments
        // are not used.
        startActivityForResult(Intent(context, EditMemoActivity::class.java)
            .putExtra("AP8002_KEY_DEPARTMENT_ID", department?.id)
            .putExtra("AP8002_KEY_TARGET_DATE", DateFormatter.formatDate(dayColumn.date, getString(R.string.ISO_8601_DATE_FORMAT)))
            .putExtra("AP8002_KEY_FOCUS", 0), REQUEST_MEMO)
    }

    /**
     * Event clicks do nothing on this screen.
     */
    override fun onEventClicked(dayColumn: TableShiftView.DayColumn, staffIndex: Int, clickShift: Shift,
                                currentUserShift: Shift?, hasCurrentUserShift: Boolean, firstShift: StaffShift) {}

    /** A department picked, or a memo saved: the table is loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or memo leaves the table as it is.
        if (resultCode != Activity.RESULT_OK) return
        // Only a department result carrying a department replaces it. A saved memo keeps the
        // department and still reloads.
        data?.getParcelableExtra<Department>(HashHelper.departmentExtraKey())?.takeIf { requestCode == REQUEST_DEPARTMENT }?.let { department = it }
        loadTable()
    }

    override fun onDestroyView() {
        // Clearing disposes a request still in flight, so its callbacks don't touch the table
        // after the view is gone. The container stays usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * These codes tell the two results apart in onActivityResult.
         */
        private const val REQUEST_DEPARTMENT = 8001
        private const val REQUEST_MEMO = 8002
    }
}
