/*
 * Runs the parent binding for the fields every choice row shares, then assigns the multi-choice
 * check box. Unbind drops this level's holder reference before the parent's, so a second call
 * throws here first.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds a multi-choice answer row: the count label of every choice row, and its check box.
 */
public class ChoiceArticleViewHolder$MultiChoice_ViewBinding extends ChoiceArticleViewHolder_ViewBinding {
  private ChoiceArticleViewHolder.MultiChoice target;

  @UiThread
  public ChoiceArticleViewHolder$MultiChoice_ViewBinding(ChoiceArticleViewHolder.MultiChoice target, View source) {
    super(target, source);
    this.target = target;

    // Throws if cb_check is missing or is not an AppCompatCheckBox.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", androidx.appcompat.widget.AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    super.unbind();
  }
}
