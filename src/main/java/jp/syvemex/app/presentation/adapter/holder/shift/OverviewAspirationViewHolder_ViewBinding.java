/*
 * Binds the department name, start-end month and period end date texts of an
 * OverviewAspirationViewHolder from the given view. It loads five format strings from the view's
 * resources. unbind releases the three views; the strings remain.
 */
package jp.syvemex.app.presentation.adapter.holder.shift;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class OverviewAspirationViewHolder_ViewBinding implements Unbinder {
  private OverviewAspirationViewHolder target;

  @UiThread
  public OverviewAspirationViewHolder_ViewBinding(OverviewAspirationViewHolder target,
      View source) {
    this.target = target;

    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.tvStartEndMonth = Utils.findRequiredViewAsType(source, R.id.tv_start_end_month, "field 'tvStartEndMonth'", TextView.class);
    target.tvPeriodEndDate = Utils.findRequiredViewAsType(source, R.id.tv_period_end_date, "field 'tvPeriodEndDate'", TextView.class);

    Resources res = source.getContext().getResources();

    target.textDepartment = res.getString(R.string.AP8003_DEPARTMENT);
    target.textStartEndMonth = res.getString(R.string.AP8003_START_END_MONTH);
    // AP8003_DATE is the same string resource that the other shift bindings here load into their
    // textDate fields.
    target.textDate = res.getString(R.string.AP8003_DATE);
    target.textDateTime = res.getString(R.string.AP8003_DATE_TIME);
    target.textTime = res.getString(R.string.TIME_FORMAT);
  }

  @Override
  public void unbind() {
    // A null target here means unbind was already called on this binding.
    OverviewAspirationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartmentName = null;
    target.tvStartEndMonth = null;
    target.tvPeriodEndDate = null;
  }
}
