/*
 * Binds the notification list and the empty-state text of InfoListFragment from its layout, and
 * clears both in unbind. Both lookups are required, so the constructor throws if either id is
 * missing or has an unexpected type.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class InfoListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InfoListFragment targetFragment;

  @UiThread
  public InfoListFragment_ViewBinding(InfoListFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification_list, "field 'rvNotification'", RecyclerView.class);
    // The field name quoted here appears only in the exception message when the lookup fails.
    target.tvNoNotifyFromCompany = Utils.findRequiredViewAsType(source, R.id.tv_no_notify_from_company, "field 'tvNoNotifyFromCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListFragment target = this.targetFragment;
    // unbind works once: targetFragment is nulled just below, so a repeat call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    target.rvNotification = null;
    target.tvNoNotifyFromCompany = null;

    super.unbind();
  }
}
