/*
 * Binds the tab strip and pager of an event log screen after the base bindings, and clears both on
 * unbind.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class EventLogFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EventLogFragment eventLogFragment;

  @UiThread
  public EventLogFragment_ViewBinding(EventLogFragment eventLogFragment, View source) {
    super(eventLogFragment, source);
    this.eventLogFragment = eventLogFragment;

    // Both are optional, so either field is null when the layout lacks its id; a view of a
    // different class still throws.
    eventLogFragment.tabLayout = Utils.findOptionalViewAsType(source, R.id.eventLogTab, "field 'tabLayout'", TabLayout.class);
    eventLogFragment.eventPager = Utils.findOptionalViewAsType(source, R.id.eventPager, "field 'eventPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    EventLogFragment eventLogFragment = this.eventLogFragment;
    if (eventLogFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.eventLogFragment = null;

    eventLogFragment.tabLayout = null;
    eventLogFragment.eventPager = null;

    // Called last so the base fields are cleared after this class's own.
    super.unbind();
  }
}
