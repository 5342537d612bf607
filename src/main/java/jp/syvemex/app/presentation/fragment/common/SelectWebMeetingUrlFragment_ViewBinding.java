/*
 * Binds the meeting-URL list if the layout has one, and the required start button, which is both
 * stored in the fragment and wired to onClickStart. unbind clears both fields and the listener
 * before the base binding is released.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectWebMeetingUrlFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectWebMeetingUrlFragment target;

  private View viewBtnStart;

  @UiThread
  public SelectWebMeetingUrlFragment_ViewBinding(SelectWebMeetingUrlFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional: a missing list id leaves rvContent null rather than throwing.
    target.rvContent = Utils.findOptionalViewAsType(source, R.id.list_select, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickStart'");
    // The same found view is cast and stored as the fragment's button and also kept in
    // viewBtnStart for the listener; castView throws if it is not an AppCompatButton.
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", AppCompatButton.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart();
      }
    });
  }

  @Override
  public void unbind() {
    SelectWebMeetingUrlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.btnStart = null;

    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;

    super.unbind();
  }
}
