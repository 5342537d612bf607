/*
 * Runs the parent binding for the fields every choice row shares, then assigns the single-choice
 * radio button. Unbind drops this level's reference before the parent's, so a second call throws
 * here first.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds a single-choice answer row: the count label of every choice row, and its radio button.
 */
public class ChoiceArticleViewHolder$SingleChoice_ViewBinding extends ChoiceArticleViewHolder_ViewBinding {
  private ChoiceArticleViewHolder.SingleChoice target;

  @UiThread
  public ChoiceArticleViewHolder$SingleChoice_ViewBinding(ChoiceArticleViewHolder.SingleChoice target, View source) {
    super(target, source);
    this.target = target;

    // Throws if rb_check is missing or is not a RadioButton.
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", android.widget.RadioButton.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    super.unbind();
  }
}
