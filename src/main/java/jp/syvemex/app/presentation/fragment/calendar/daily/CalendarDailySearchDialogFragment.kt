/*
 * Shows the daily calendar's references in three groups and lets the user switch each one's
 * visibility, with searches run by the presenter. The fragment and the adapter read the same
 * presenter lists for staff, inside groups and outside groups. A tap flips a reference's visible
 * flag and keeps presenter.visibleReferences in step with it. Tapping outside the panel saves the
 * visible references except the first one, then pops the panel.
 */
package jp.syvemex.app.presentation.fragment.calendar.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.view.DailyReferencesView
import app.di.FragmentNavigator
import calendar.search.adapter.CalendarSearchListAdapter
import jp.syvemex.app.domain.model.calendar.daily.DayReference
import jp.syvemex.app.domain.model.calendar.daily.DayReferenceList
import lorvatix.LorvaTixPresenter
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CustomSearchView

/**
 * Search panel of the daily calendar: a search box over the list of references (staff, inner and
 * outer groups); a tap outside the panel closes it. Its views are bound by
 * CalendarDailySearchDialogFragment_ViewBinding. A tapped reference is shown or hidden in the day
 * view; the choice is saved (LorvaTixPresenter) when the panel closes.
 */
class CalendarDailySearchDialogFragment : BaseFragment(), DailyReferencesView, CalendarSearchListAdapter.ChildClickListener {

    lateinit var presenter: LorvaTixPresenter

    /**
     * The adapter is built on first use in onViewCreated, after the presenter has been set.
     */
    private val adapter by lazy { CalendarSearchListAdapter(this, presenter.staffReferences, presenter.insideGroupReferences, presenter.outsideGroupReferences) }

    @JvmField
    var svSearch: CustomSearchView? = null

    @JvmField
    var viewOnClickHeader: View? = null

    @JvmField
    var rcvReference: RecyclerView? = null

    @JvmField
    var viewOutside: View? = null

    override fun inject(navigator: FragmentNavigator) {
        navigator.showCalendarDailySearchDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_calendar_daily_search_dialog, includeToolbar = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewOutside?.setOnClickListener {
            // firstDayReference was recorded in showDays and is compared by equality. The save
            // happens before the pop.
            presenter.saveReferences(DayReferenceList().apply { items = presenter.visibleReferences.filter { it != presenter.firstDayReference } })
            parentFragmentManager.popBackStack()
        }
        rcvReference?.layoutManager = LinearLayoutManager(context)
        rcvReference?.adapter = adapter
        // Each search action's text goes to searchReferences.
        svSearch?.setupActionSearch { presenter.searchReferences(it) }
        // The presenter is attached only after the list and search box are wired, so the first
        // results find the adapter ready.
        presenter.attachView(this)
        presenter.searchReferences()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /** The user's own calendar stays first in the day view. */
    override fun showDays(days: List<DayReference>, sources: List<DayReference>, extras: List<DayReference>) {
        // If no reference is visible, the previously recorded first reference is kept.
        if (presenter.visibleReferences.isNotEmpty()) presenter.firstDayReference = presenter.visibleReferences.first()
        adapter.updateDayReferences(days, sources, extras)
    }

    override fun refresh() = Unit

    override fun onClickChildListener(groupPosition: Int, childPosition: Int) {
        // groupPosition 0 is staff, 1 is inside groups and 2 is outside groups. Any other value
        // throws.
        val ref = listOf(presenter.staffReferences, presenter.insideGroupReferences, presenter.outsideGroupReferences)[groupPosition][childPosition]
        ref.visible = !ref.visible
        if (ref.visible) presenter.visibleReferences.add(ref) else presenter.visibleReferences.remove(ref)
        // The row is redrawn with the new visibility state.
        adapter.notifyChildItemChanged(groupPosition, childPosition, ref.visible)
    }

    override fun onGroupToggled(groupPosition: Int) = Unit
}
