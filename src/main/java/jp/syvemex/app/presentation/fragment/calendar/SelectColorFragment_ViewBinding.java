/*
 * Binds the color list: the constructor stores the required rv_color RecyclerView in the fragment,
 * and unbind clears it and then hands off to the base binding.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectColorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectColorFragment target;

  @UiThread
  public SelectColorFragment_ViewBinding(SelectColorFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if rv_color is absent or is not a RecyclerView.
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectColorFragment target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvColor = null;

    super.unbind();
  }
}
