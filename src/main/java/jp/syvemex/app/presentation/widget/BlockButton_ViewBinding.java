/*
 * Binds BlockButton's single required block label from a source view and clears it on unbind.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class BlockButton_ViewBinding implements Unbinder {
  private BlockButton target;

  @UiThread
  public BlockButton_ViewBinding(BlockButton target, View source) {
    this.target = target;

    // This lookup is required, so the constructor throws if tv_block is absent from source, rather
    // than leaving tvBlock null.
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a repeat unbind throws IllegalStateException.
    this.target = null;

    target.tvBlock = null;
  }
}
