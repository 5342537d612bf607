/*
 * Binds the main calendar screen's action buttons, month and week containers and cover layout onto
 * CalendarFragment, each as a view the layout may lack. unbind clears them, then
 * BaseFragment_ViewBinding clears its part.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentasion.widget.CircleCreateButton;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class CalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    super(target, source);

    this.target = target;

    // Plain findViewById returns null when the id is absent and gives no descriptive type check,
    // so a view of the wrong type shows up only as a ClassCastException at the assignment.
    target.viewAddCalendar = source.findViewById(R.id.view_add_calendar);
    // Optional lookup: null when the id is missing, but a descriptive exception if the view has
    // the wrong type.
    target.fabNewEvent = Utils.findOptionalViewAsType(source, R.id.fab_create_event, "field 'fabNewEvent'", CircleCreateButton.class);
    target.fabSearchReferences = source.findViewById(R.id.fab_search_references);
    target.layoutMonth = Utils.findOptionalViewAsType(source, R.id.layout_fragment_calendar_month, "field 'layoutMonth'", FrameLayout.class);
    target.layoutWeek = Utils.findOptionalViewAsType(source, R.id.layout_fragment_calendar_week, "field 'layoutWeek'", FrameLayout.class);
    target.coverLayout = source.findViewById(R.id.coverLayout);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAddCalendar = null;
    target.fabNewEvent = null;
    target.fabSearchReferences = null;
    target.layoutMonth = null;
    target.layoutWeek = null;
    target.coverLayout = null;

    super.unbind();
  }
}
