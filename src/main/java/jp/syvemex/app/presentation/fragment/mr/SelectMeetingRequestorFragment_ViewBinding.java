/*
 * Connects a SelectMeetingRequestorFragment to two selection rows. Each row's check image becomes
 * a fragment field, and a tap on the row calls selectionDr or selectionMr on the fragment with no
 * arguments. The row views are held only here, so unbind can detach their listeners after clearing
 * the image fields.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectMeetingRequestorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectMeetingRequestorFragment target;

  /**
   * Kept only so that unbind can remove the listener; the fragment never receives this view.
   */
  private View drRowView;

  private View mrRowView;

  @UiThread
  public SelectMeetingRequestorFragment_ViewBinding(final SelectMeetingRequestorFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imvSelectionDr = Utils.findRequiredViewAsType(source, R.id.imv_selection_dr, "field 'imvSelectionDr'", AppCompatImageView.class);
    target.imvSelectionMr = Utils.findRequiredViewAsType(source, R.id.imv_selection_mr, "field 'imvSelectionMr'", AppCompatImageView.class);
    // The row's view is not passed to the handler, so each row needs its own method rather than a
    // shared one.
    view = Utils.findRequiredView(source, R.id.rl_dr, "method 'selectionDr'");
    drRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectionDr();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mr, "method 'selectionMr'");
    mrRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectionMr();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMeetingRequestorFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imvSelectionDr = null;
    target.imvSelectionMr = null;

    // Each listener captures target; detaching the listeners stops the rows from keeping the
    // fragment reachable after unbind.
    drRowView.setOnClickListener(null);
    drRowView = null;
    mrRowView.setOnClickListener(null);
    mrRowView = null;

    super.unbind();
  }
}
