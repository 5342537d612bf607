/*
 * Hooks a single button in the layout to the fragment's onClickBtn1 on top of the base binding,
 * and on unbind removes that listener before the base binding is released.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectMrMemberFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectMrMemberFragment target;

  private View viewBtn1;

  @UiThread
  public SelectMrMemberFragment_ViewBinding(SelectMrMemberFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The listener below calls the constructor parameter, which shadows the field of the same
    // name, so the call does not depend on the field's value.
    view = Utils.findRequiredView(source, R.id.ap7023_btn_1, "method 'onClickBtn1'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn1();
      }
    });
  }

  @Override
  public void unbind() {
    // Here the field itself is tested and cleared with no local copy, since no fragment fields
    // need nulling afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;

    super.unbind();
  }
}
