/*
 * Binds an event list and two floating buttons of an event log page, wiring the buttons to
 * onClickUp and onClickDown on the fragment. All three views are optional: a missing button leaves
 * its field null and gets no listener. The stored button references are non-null only when a
 * listener was attached, which is how unbind knows which listeners to remove.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class EventLogPageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EventLogPageFragment eventLogPageFragment;

  private View btnUpScrollView;

  private View btnDownScrollView;

  @UiThread
  public EventLogPageFragment_ViewBinding(final EventLogPageFragment eventLogPageFragment,
      View source) {
    super(eventLogPageFragment, source);
    this.eventLogPageFragment = eventLogPageFragment;

    eventLogPageFragment.rvEventList = Utils.findOptionalViewAsType(source, R.id.rvEventList, "field 'rvEventList'", RecyclerView.class);
    // Lookup and cast are split so the same view can be kept for listener removal; castView
    // returns null for a missing view and throws only on a wrong class.
    View view = source.findViewById(R.id.btnUpScroll);
    eventLogPageFragment.btnUpScroll = Utils.castView(view, R.id.btnUpScroll, "field 'btnUpScroll'", FloatingActionButton.class);
    if (view != null) {
      btnUpScrollView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          eventLogPageFragment.onClickUp();
        }
      });
    }
    // The local view variable is reused for the second button, replacing the result of the first
    // lookup.
    view = source.findViewById(R.id.btnDownScroll);
    eventLogPageFragment.btnDownScroll = Utils.castView(view, R.id.btnDownScroll, "field 'btnDownScroll'", FloatingActionButton.class);
    if (view != null) {
      btnDownScrollView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          eventLogPageFragment.onClickDown();
        }
      });
    }
  }

  @Override
  public void unbind() {
    EventLogPageFragment eventLogPageFragment = this.eventLogPageFragment;
    if (eventLogPageFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.eventLogPageFragment = null;

    eventLogPageFragment.rvEventList = null;
    eventLogPageFragment.btnUpScroll = null;
    eventLogPageFragment.btnDownScroll = null;

    // These null checks mirror the optional binding above: a button absent from the layout never
    // got a listener.
    if (btnUpScrollView != null) {
      btnUpScrollView.setOnClickListener(null);
      btnUpScrollView = null;
    }
    if (btnDownScrollView != null) {
      btnDownScrollView.setOnClickListener(null);
      btnDownScrollView = null;
    }

    super.unbind();
  }
}
