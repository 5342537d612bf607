/*
 * Binds the search view, the header tap area, the result list and the outside area of the daily
 * calendar search dialog from its root view onto the fragment. There is no parent binding, so
 * unbind only clears these four fields and ends there.
 */
package jp.syvemex.app.presentation.fragment.calendar.daily;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CustomSearchView;

/**
 * It provides binding an element to a property.
 *
 */
public final class CalendarDailySearchDialogFragment_ViewBinding implements Unbinder {
  private CalendarDailySearchDialogFragment target;

  @UiThread
  public CalendarDailySearchDialogFragment_ViewBinding(CalendarDailySearchDialogFragment target,
      View source) {
    this.target = target;

    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
    // Taken as a plain View with no type check; only the id has to exist in the layout.
    target.viewOnClickHeader = Utils.findRequiredView(source, R.id.view_on_click_header, "field 'viewOnClickHeader'");
    target.rcvReference = Utils.findRequiredViewAsType(source, R.id.rcv_reference, "field 'rcvReference'", RecyclerView.class);
    target.viewOutside = Utils.findRequiredView(source, R.id.view_outside, "field 'viewOutside'");
  }

  @Override
  public void unbind() {
    CalendarDailySearchDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws rather than running again.
    this.target = null;

    target.svSearch = null;
    target.viewOnClickHeader = null;
    target.rcvReference = null;
    target.viewOutside = null;
  }
}
