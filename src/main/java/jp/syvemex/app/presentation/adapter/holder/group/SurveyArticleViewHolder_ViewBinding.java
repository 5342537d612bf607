/*
 * Binds a survey question item: its number, its question title and the list of answer choices. All
 * three lookups are optional, and unbind nulls each field.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SurveyArticleViewHolder_ViewBinding implements Unbinder {
  private SurveyArticleViewHolder target;

  @UiThread
  public SurveyArticleViewHolder_ViewBinding(SurveyArticleViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findOptionalViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    // The tvTitle field is bound to the id tvTitleQuestion, so renaming that id in the layout
    // leaves tvTitle null rather than failing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitleQuestion, "field 'tvTitle'", TextView.class);
    target.rvItemChoice = Utils.findOptionalViewAsType(source, R.id.rv_item_choice, "field 'rvItemChoice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SurveyArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTitle = null;
    target.rvItemChoice = null;
  }
}
