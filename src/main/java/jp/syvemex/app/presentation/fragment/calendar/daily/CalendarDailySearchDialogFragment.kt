package jp.syvemex.app.presentation.fragment.calendar.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CustomSearchView

/**
 * Search panel of the daily calendar: a search box over the list of references (staff, inner and
 * outer groups); a tap outside the panel closes it. Its views are bound by
 * CalendarDailySearchDialogFragment_ViewBinding.
 */
class CalendarDailySearchDialogFragment : BaseFragment() {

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
        viewOutside?.setOnClickListener { parentFragmentManager.popBackStack() }
    }
}
