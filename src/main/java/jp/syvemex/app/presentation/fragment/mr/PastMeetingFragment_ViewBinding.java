/*
 * Binds PastMeetingFragment's meeting list, header area and floating action button. The button
 * gets a debounced listener that calls onFabClick, and it is also kept privately so unbind can
 * remove that listener after nulling the fragment's fields. Unbind may be called only once.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class PastMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PastMeetingFragment fragment;

  /**
   * Same view as fabCreateNewMeeting, held so the listener can still be cleared after the fragment
   * field is nulled.
   */
  private View fabView;

  @UiThread
  public PastMeetingFragment_ViewBinding(final PastMeetingFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // View
    fragment.rvMeetingList = Utils.findRequiredViewAsType(source, R.id.rcv_list_meeting, "field 'rvMeetingList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'fabCreateNewMeeting' and method 'onFabClick'");
    fragment.fabCreateNewMeeting = Utils.castView(view, R.id.fab, "field 'fabCreateNewMeeting'", FloatingActionButton.class);
    fabView = view;
    // The debounce drops a tap that arrives before the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onFabClick();
      }
    });
    fragment.viewOnClickHeader = Utils.findRequiredView(source, R.id.view_on_click_header, "field 'viewOnClickHeader'");
  }

  @Override
  public void unbind() {
    PastMeetingFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // View
    fragment.rvMeetingList = null;
    fragment.fabCreateNewMeeting = null;
    fragment.viewOnClickHeader = null;

    // Listener removal goes through fabView because fragment.fabCreateNewMeeting was already set
    // to null.
    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
