package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder

import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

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

        // The search view is looked up with Utils.findRequiredViewAsType while the other views use Utils.findOptionalViewAsType, so it may be bound
        // by a different lookup rule.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'searchView'", CustomSearchView::class.java)
        // The banner view doubles as a click target, so it is kept in bannerClickView so unbind
        // can detach its listener.
        var view = Utils.findRequiredView(source, R.id.iv_banner, "method 'onClickBanner'")
        target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView::class.java)
        bannerClickView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onClickBanner()
            }
        })
        // btnScheduleTime is both a field and a click target and is stored once for each role.
        view = Utils.findRequiredView(source, R.id.btnScheduleTime, "method 'onClickBtnSchedule'")
        target.btnScheduleTime = view
        scheduleClickView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onClickBtnSchedule()
            }
        })
        target.tvScheduleTime = Utils.findOptionalViewAsType(source, R.id.tv_schedule_time, "field 'tvScheduleTime'", TextView::class.java)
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
