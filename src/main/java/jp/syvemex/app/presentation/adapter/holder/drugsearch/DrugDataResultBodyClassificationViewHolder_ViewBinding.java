/*
 * Binds the single classification text view of a DrugDataResultBodyClassificationViewHolder from
 * an inflated view and nulls it on unbind().
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugDataResultBodyClassificationViewHolder_ViewBinding implements Unbinder {
  private DrugDataResultBodyClassificationViewHolder holder;

  @UiThread
  public DrugDataResultBodyClassificationViewHolder_ViewBinding(
      DrugDataResultBodyClassificationViewHolder holder, View view) {
    this.holder = holder;

    // Because the lookup is optional, a layout lacking tv_classification leaves tvClassification
    // null rather than throwing. A view of the wrong type at that id still throws.
    holder.tvClassification = Utils.findOptionalViewAsType(view, R.id.tv_classification, "field 'tvClassification'", TextView.class);
  }

  @Override
  public void unbind() {
    DrugDataResultBodyClassificationViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvClassification = null;
  }
}
