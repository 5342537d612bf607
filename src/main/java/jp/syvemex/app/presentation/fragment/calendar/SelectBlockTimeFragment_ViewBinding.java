/*
 * Connects the block-time selection screen to its fragment. Two check icons and a minutes label
 * become fragment fields. Two option rows get debounced listeners that both call
 * target.onClick(v), and the view passed in is the only thing that distinguishes them. unbind
 * nulls the three fields, detaches both listeners and then defers to the base binding.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectBlockTimeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectBlockTimeFragment target;

  /**
   * These two fields exist only so unbind can reach the rows again and clear their listeners.
   */
  private View createOneReservationView;

  private View createFrameInMinutesView;

  @UiThread
  public SelectBlockTimeFragment_ViewBinding(final SelectBlockTimeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivCreateOneFrameCheck = Utils.findRequiredViewAsType(source, R.id.iv_create_one_reservation_check, "field 'ivCreateOneFrameCheck'", AppCompatImageView.class);
    target.ivCreateFrameInMinutesCheck = Utils.findRequiredViewAsType(source, R.id.iv_create_frame_in_minutes, "field 'ivCreateFrameInMinutesCheck'", AppCompatImageView.class);
    // The id tv_create_frame_in_minutes goes to tvBlockTimeMinutes, while
    // iv_create_frame_in_minutes above is a separate id for the check icon.
    target.tvBlockTimeMinutes = Utils.findRequiredViewAsType(source, R.id.tv_create_frame_in_minutes, "field 'tvBlockTimeMinutes'", TextView.class);
    // Bound for its click only; no fragment field refers to this row.
    view = Utils.findRequiredView(source, R.id.layout_create_one_reservation, "method 'onClick'");
    createOneReservationView = view;
    // The debounce gate is shared across listeners, so quick taps on the two rows may forward only
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_frame_in_minutes, "method 'onClick'");
    createFrameInMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBlockTimeFragment target = this.target;
    // Throws on a repeated unbind, because the row fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateOneFrameCheck = null;
    target.ivCreateFrameInMinutesCheck = null;
    target.tvBlockTimeMinutes = null;

    createOneReservationView.setOnClickListener(null);
    createOneReservationView = null;
    createFrameInMinutesView.setOnClickListener(null);
    createFrameInMinutesView = null;

    super.unbind();
  }
}
