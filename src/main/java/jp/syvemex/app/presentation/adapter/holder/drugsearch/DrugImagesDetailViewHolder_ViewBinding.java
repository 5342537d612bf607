/*
 * ButterKnife Unbinder for the drug image detail holder; its constructor looks up the optional
 * iv_preview ImageView in the item view.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugImagesDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread. A missing iv_preview yields null, and a view that is not an ImageView
   * throws IllegalStateException.
   */
  @UiThread
  public DrugImagesDetailViewHolder_ViewBinding(DrugImagesDetailViewHolder target, View source) {
    // Looks up the preview view, then always fails.
    ImageView preview = Utils.findOptionalViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
