/*
 * Binds the count text view of a row into its holder and releases it on unbind; the lookup is
 * required, so a layout without that id throws at construction time.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class ChoiceArticleViewHolder_ViewBinding implements Unbinder {
  private ChoiceArticleViewHolder target;

  @UiThread
  public ChoiceArticleViewHolder_ViewBinding(ChoiceArticleViewHolder target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  /**
   * Subclasses that override this must call through to it, since only this method clears the
   * target and its field.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChoiceArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
