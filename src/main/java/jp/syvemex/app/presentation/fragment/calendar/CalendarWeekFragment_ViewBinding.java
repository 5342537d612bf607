/*
 * Reuses the tab view bindings of CalendarCommonTabFragment_ViewBinding and sets
 * CalendarWeekFragment's screenTitle from a string resource. It has no unbind of its own, so
 * unbinding clears only the inherited view fields.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import jp.syvemex.app.R;

public final class CalendarWeekFragment_ViewBinding extends CalendarCommonTabFragment_ViewBinding {
  @UiThread
  public CalendarWeekFragment_ViewBinding(CalendarWeekFragment target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.screenTitle = res.getString(R.string.AP4002_TITLE);
  }
}
