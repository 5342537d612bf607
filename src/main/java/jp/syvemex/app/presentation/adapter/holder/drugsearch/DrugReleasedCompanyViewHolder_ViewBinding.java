/*
 * ButterKnife Unbinder for the released-company holder; its constructor looks up the company name
 * TextView.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugReleasedCompanyViewHolder_ViewBinding implements Unbinder {
  /**
   * The lookup uses the id tv_name_sort even though the description names tvNameCompany; a missing
   * view yields null.
   */
  @UiThread
  public DrugReleasedCompanyViewHolder_ViewBinding(DrugReleasedCompanyViewHolder target, View source) {
    // Looks up the company name view, then always fails.
    TextView nameCompany = Utils.findOptionalViewAsType(source, R.id.tv_name_sort, "field 'tvNameCompany'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
