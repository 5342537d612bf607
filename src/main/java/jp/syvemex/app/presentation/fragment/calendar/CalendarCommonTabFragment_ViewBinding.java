/*
 * Binds the picker view stub and week view that the calendar tab fragments share.
 * CalendarMonthFragment_ViewBinding and CalendarWeekFragment_ViewBinding extend this class, so its
 * constructor runs before theirs, and its unbind runs when theirs calls super.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.weekview.WeekView;

public class CalendarCommonTabFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CalendarCommonTabFragment target;

  @UiThread
  public CalendarCommonTabFragment_ViewBinding(CalendarCommonTabFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are optional: a tab layout without view_stub_picker or weekView leaves that
    // field null instead of throwing.
    target.viewStubPicker = Utils.findOptionalViewAsType(source, R.id.view_stub_picker, "field 'viewStubPicker'", ViewStub.class);
    target.weekView = Utils.findOptionalViewAsType(source, R.id.weekView, "field 'weekView'", WeekView.class);
  }

  @Override
  public void unbind() {
    CalendarCommonTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStubPicker = null;
    target.weekView = null;

    super.unbind();
  }
}
