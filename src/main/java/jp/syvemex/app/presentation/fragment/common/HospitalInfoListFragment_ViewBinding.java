/*
 * Binds the notification list, its empty message, a search view and a divider into a
 * HospitalInfoListFragment, and nulls them on unbind. The first three use optional typed lookups,
 * while the divider uses a plain findViewById. Any of the four fields may be null, and the divider
 * gets no type check.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class HospitalInfoListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HospitalInfoListFragment target;

  @UiThread
  public HospitalInfoListFragment_ViewBinding(HospitalInfoListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups return null for a missing id but throw on a type mismatch.
    target.rvNotification = Utils.findOptionalViewAsType(source, R.id.rv_notification_list, "field 'rvNotification'", RecyclerView.class);
    target.tvNoNotifyFromCompany = Utils.findOptionalViewAsType(source, R.id.tv_no_notify_from_company, "field 'tvNoNotifyFromCompany'", TextView.class);
    target.searchViewNotification = Utils.findOptionalViewAsType(source, R.id.searchViewNotification, "field 'searchViewNotification'", CustomSearchView.class);
    // findViewById returns null when the id is absent and does no cast, so divider is an untyped
    // View that may be null.
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  public void unbind() {
    HospitalInfoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here because target is already null.
    this.target = null;

    target.rvNotification = null;
    target.tvNoNotifyFromCompany = null;
    target.searchViewNotification = null;
    target.divider = null;

    super.unbind();
  }
}
