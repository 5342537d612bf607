/*
 * Binds MeetingListFragment's meeting list, header click area and optional pull-to-refresh layout,
 * then releases all three on unbind, which throws if run twice.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class MeetingListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetingListFragment fragment;

  @UiThread
  public MeetingListFragment_ViewBinding(MeetingListFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // View
    fragment.rvMeetingList = Utils.findRequiredViewAsType(source, R.id.mListMeeting, "field 'rvMeetingList'", RecyclerView.class);
    // The header view is required but bound as a plain View, so only its presence is checked, not
    // its type.
    fragment.viewOnClickHeader = Utils.findRequiredView(source, R.id.view_on_click_header, "field 'viewOnClickHeader'");
    // Optional: when the layout has no refresh_layout, swipeRefreshLayout stays null and the
    // fragment must check it before use.
    fragment.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetingListFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // View
    fragment.rvMeetingList = null;
    fragment.viewOnClickHeader = null;
    fragment.swipeRefreshLayout = null;

    super.unbind();
  }
}
