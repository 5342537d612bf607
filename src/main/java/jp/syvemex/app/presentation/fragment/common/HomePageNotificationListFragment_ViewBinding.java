/*
 * Binds the notification list screen's pull-to-refresh container, list, empty message, search box
 * and clear icon into a HomePageNotificationListFragment, and nulls them in unbind. Every lookup
 * here is optional. The same fragment can therefore use layouts that omit any of these views, and
 * each field may be null after binding.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class HomePageNotificationListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomePageNotificationListFragment target;

  @UiThread
  public HomePageNotificationListFragment_ViewBinding(HomePageNotificationListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: returns null when the id is missing, but still throws if a view with the id
    // has a different type.
    target.srlNotification = Utils.findOptionalViewAsType(source, R.id.srl_notification, "field 'srlNotification'", SwipeRefreshLayout.class);
    target.rvNotification = Utils.findOptionalViewAsType(source, R.id.rv_notification_list, "field 'rvNotification'", RecyclerView.class);
    target.tvNoNotify = Utils.findOptionalViewAsType(source, R.id.tv_no_notify, "field 'tvNoNotify'", TextView.class);
    target.edtSearch = Utils.findOptionalViewAsType(source, R.id.edt_search_notification, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findOptionalViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePageNotificationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.srlNotification = null;
    target.rvNotification = null;
    target.tvNoNotify = null;
    target.edtSearch = null;
    target.ivClear = null;

    // Superclass cleanup runs after this class's own fields.
    super.unbind();
  }
}
