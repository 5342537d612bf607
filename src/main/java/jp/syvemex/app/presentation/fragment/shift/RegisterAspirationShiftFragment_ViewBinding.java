/*
 * Binds the RecyclerView with id rcv_Aspiration into RegisterAspirationShiftFragment.rcvAspiration
 * when constructed, and nulls that field in unbind. It holds the fragment only between those two
 * calls, so a second unbind throws.
 */
package jp.syvemex.app.presentation.fragment.shift;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class RegisterAspirationShiftFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterAspirationShiftFragment target;

  @UiThread
  public RegisterAspirationShiftFragment_ViewBinding(RegisterAspirationShiftFragment fragment,
      View source) {
    super(fragment, source);
    this.target = fragment;
    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView. The
    // quoted field name is what appears in that error message.
    fragment.rcvAspiration = Utils.findRequiredViewAsType(source, R.id.rcv_Aspiration, "field 'rcvAspiration'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegisterAspirationShiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rcvAspiration = null;
    super.unbind();
  }
}
