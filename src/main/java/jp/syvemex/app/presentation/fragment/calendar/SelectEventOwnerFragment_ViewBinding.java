/*
 * Connects the event-owner selection screen to its fragment. Four check icons become fragment
 * fields. Four option rows, for the myself, staff, inner group and outer group ids, get debounced
 * listeners that all forward the clicked view to target.onClick(v). The rows are held in private
 * fields so that unbind, after nulling the icons, can detach their listeners before deferring to
 * the base binding. A second unbind throws IllegalStateException.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectEventOwnerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectEventOwnerFragment target;

  /**
   * Row views held only so their listeners can be removed; the fragment has no fields for them.
   */
  private View myselfView;

  private View staffView;

  private View innerGroupView;

  private View outerGroupView;

  /**
   * Main thread only. If any of the eight required ids is missing, or an icon is not an
   * AppCompatImageView, an IllegalStateException naming the field or method is thrown.
   */
  @UiThread
  public SelectEventOwnerFragment_ViewBinding(final SelectEventOwnerFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivMyselfCheck = Utils.findRequiredViewAsType(source, R.id.iv_myself_check, "field 'ivMyselfCheck'", AppCompatImageView.class);
    target.ivStaffCheck = Utils.findRequiredViewAsType(source, R.id.iv_staff_check, "field 'ivStaffCheck'", AppCompatImageView.class);
    target.ivInnerGroupCheck = Utils.findRequiredViewAsType(source, R.id.iv_inner_group_check, "field 'ivInnerGroupCheck'", AppCompatImageView.class);
    target.ivOuterGroupCheck = Utils.findRequiredViewAsType(source, R.id.iv_outer_group_check, "field 'ivOuterGroupCheck'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_myself, "method 'onClick'");
    myselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One shared handler: the four rows differ only by the view passed in. Because the
        // debounce gate is shared, tapping two rows in quick succession may forward only the first
        // tap.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_staff, "method 'onClick'");
    staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_inner_group, "method 'onClick'");
    innerGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_outer_group, "method 'onClick'");
    outerGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectEventOwnerFragment target = this.target;
    // Guards against a second unbind, in which the row fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyselfCheck = null;
    target.ivStaffCheck = null;
    target.ivInnerGroupCheck = null;
    target.ivOuterGroupCheck = null;

    // Detaching each listener releases the fragment reference it captured.
    myselfView.setOnClickListener(null);
    myselfView = null;
    staffView.setOnClickListener(null);
    staffView = null;
    innerGroupView.setOnClickListener(null);
    innerGroupView = null;
    outerGroupView.setOnClickListener(null);
    outerGroupView = null;

    super.unbind();
  }
}
