/*
 * Binds the RecyclerView of a RequiredEvaluationFragment through Butterknife and clears it again
 * in unbind, which throws if called twice.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class RequiredEvaluationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RequiredEvaluationFragment target;

  @UiThread
  public RequiredEvaluationFragment_ViewBinding(RequiredEvaluationFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: a layout without rcv_mr_rating, or with a view there that is not a
    // RecyclerView, makes construction throw.
    target.rcvMrRating = Utils.findRequiredViewAsType(source, R.id.rcv_mr_rating, "field 'rcvMrRating'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RequiredEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMrRating = null;

    super.unbind();
  }
}
