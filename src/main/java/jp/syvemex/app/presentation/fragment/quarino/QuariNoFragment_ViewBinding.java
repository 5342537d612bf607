/*
 * Binds the empty-state text, the data list and an overlay view into a QuariNoFragment, and
 * releases them on unbind(). The three fields are looked up with different strictness, so only
 * tvEmpty is certain to be non-null after construction. unbind() nulls all three, then runs the
 * base binding's unbind, and throws if repeated.
 */
package jp.syvemex.app.presentation.fragment.quarino;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class QuariNoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QuariNoFragment fragment;

  @UiThread
  public QuariNoFragment_ViewBinding(QuariNoFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    fragment.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // rvData is optional and may be null; the class check still applies when the id exists.
    fragment.rvData = Utils.findOptionalViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    // The plain findViewById leaves coverLayout null, without an error, when the layout has no
    // coverLayout id.
    fragment.coverLayout = source.findViewById(R.id.coverLayout);
  }

  @Override
  public void unbind() {
    QuariNoFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tvEmpty = null;
    fragment.rvData = null;
    fragment.coverLayout = null;
    super.unbind();
  }
}
