/*
 * Binds SelectionCommonDialog's title, option list, yes and cancel containers and two divider
 * lines. It routes clicks on the yes and cancel views to onClickOkListener and
 * onClickCancelListener. Those clicked views are kept in yesView and cancelView so unbind can
 * detach the listeners as well as null the dialog's fields. Every lookup is required.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SelectionCommonDialog_ViewBinding implements Unbinder {
  private SelectionCommonDialog target;

  /**
   * Kept only so unbind can remove this view's click listener; unbind also nulls it.
   */
  private View yesView;

  private View cancelView;

  @UiThread
  public SelectionCommonDialog_ViewBinding(SelectionCommonDialog target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    View view;
    // The view is fetched once and then cast, so the same instance fills layoutBtnYes and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.view_yes, "field 'layoutBtnYes' and method 'onClickOkListener'");
    target.layoutBtnYes = Utils.castView(view, R.id.view_yes, "field 'layoutBtnYes'", FrameLayout.class);
    yesView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next queued
    // task, so a quick double tap calls onClickOkListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, so it keeps the dialog
        // reachable until unbind removes the listener.
        target.onClickOkListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_cancel, "field 'layoutBtnCancel' and method 'onClickCancelListener'");
    target.layoutBtnCancel = Utils.castView(view, R.id.view_cancel, "field 'layoutBtnCancel'", FrameLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelListener();
      }
    });
    target.viewLineVertical = Utils.findRequiredView(source, R.id.view_line_vertical, "field 'viewLineVertical'");
    target.viewLineHorizontal1 = Utils.findRequiredView(source, R.id.view_line_horizontal1, "field 'viewLineHorizontal1'");
  }

  @Override
  public void unbind() {
    SelectionCommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvOption = null;
    target.layoutBtnYes = null;
    target.layoutBtnCancel = null;
    target.viewLineVertical = null;
    target.viewLineHorizontal1 = null;

    // Detaching the listeners drops their captured references to the dialog. yesView and
    // cancelView are read without a null check; the constructor set both before unbind can get
    // past the target check.
    yesView.setOnClickListener(null);
    yesView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
