package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder

import f.b_2
import f.d

import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.CustomSearchView

/**
 * Binds RoomHeader views and its two click handlers; unbind removes those handlers.
 */
class `RoomListViewHolder$RoomHeader_ViewBinding` @UiThread constructor(target: RoomListViewHolder.RoomHeader, source: View) : Unbinder {
    private var target: RoomListViewHolder.RoomHeader? = null

    private var bannerClickView: View? = null
    private var scheduleClickView: View? = null

    init {
        this.target = target

        // The search view is looked up with d.e while the other views use d.c, so it may be bound
        // by a different lookup rule.
        target.searchView = d.e(source, R.id.sv_search, "field 'searchView'", CustomSearchView::class.java)
        // The banner view doubles as a click target, so it is kept in bannerClickView so unbind
        // can detach its listener.
        var view = d.d(source, R.id.iv_banner, "method 'onClickBanner'")
        target.ivBanner = d.b(view, R.id.iv_banner, "field 'ivBanner'", ImageView::class.java)
        bannerClickView = view
        view.setOnClickListener(object : b_2() {
            override fun b(v: View) {
                target.onClickBanner()
            }
        })
        // btnScheduleTime is both a field and a click target and is stored once for each role.
        view = d.d(source, R.id.btnScheduleTime, "method 'onClickBtnSchedule'")
        target.btnScheduleTime = view
        scheduleClickView = view
        view.setOnClickListener(object : b_2() {
            override fun b(v: View) {
                target.onClickBtnSchedule()
            }
        })
        target.tvScheduleTime = d.c(source, R.id.tv_schedule_time, "field 'tvScheduleTime'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.searchView = null
        target.ivBanner = null
        target.btnScheduleTime = null
        target.tvScheduleTime = null

        // Removing the listeners breaks the reference from the views back to this header.
        bannerClickView?.setOnClickListener(null)
        bannerClickView = null
        scheduleClickView?.setOnClickListener(null)
        scheduleClickView = null
    }
}
