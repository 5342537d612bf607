/*
 * Binds the camera-roll RecyclerView into a CameraRollFragment and clears it on unbind. The base
 * binding is set up before it and released after it.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class CameraRollFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CameraRollFragment target;

  @UiThread
  public CameraRollFragment_ViewBinding(CameraRollFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup, so a layout lacking this id or holding a different type throws during
    // construction.
    target.rvCameraRoll = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvCameraRoll'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CameraRollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here, since target is already null.
    this.target = null;

    target.rvCameraRoll = null;

    super.unbind();
  }
}
