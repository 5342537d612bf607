/*
 * Root of the binding chain: the constructor copies views from the inflated layout into the
 * fragment's fields, and unbind nulls them so the fragment no longer holds the views. Subclasses
 * call this constructor first and call unbind last, after clearing their own fields. Each lookup
 * here is optional, so any of these fields may stay null for layouts that lack the id.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CommonToolbar;

public class BaseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; it is set to null on unbind, and that null is what marks the
   * bindings as cleared.
   */
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.headerBar = Utils.findOptionalViewAsType(source, R.id.base_header_bar, "field 'headerBar'", CommonToolbar.class);
    // Plain findViewById with no type check, giving null when the id is absent from the layout.
    target.shadow = source.findViewById(R.id.base_shadow);
    target.layoutLimit = source.findViewById(R.id.layoutLimited);
    target.layoutLimitedSubscription = source.findViewById(R.id.layoutLimitedSubscription);
    target.txtLimitedNotify = Utils.findOptionalViewAsType(source, R.id.txtLimitedNotify, "field 'txtLimitedNotify'", TextView.class);
    target.txtLimitedGuide = Utils.findOptionalViewAsType(source, R.id.txtLimitedGuide, "field 'txtLimitedGuide'", TextView.class);
    target.btnRequestPermission = Utils.findOptionalViewAsType(source, R.id.btnRequestPermission, "field 'btnRequestPermission'", Button.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.base_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvNotiHospital = Utils.findOptionalViewAsType(source, R.id.tvNotiHospital, "field 'tvNotiHospital'", TextView.class);
    target.rlAlertNetworkConnection = Utils.findOptionalViewAsType(source, R.id.rl_alert_network_connection, "field 'rlAlertNetworkConnection'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind call throws here, so each binding must be unbound exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.headerBar = null;
    target.shadow = null;
    target.layoutLimit = null;
    target.layoutLimitedSubscription = null;
    target.txtLimitedNotify = null;
    target.txtLimitedGuide = null;
    target.btnRequestPermission = null;
    target.refreshLayout = null;
    target.tvNotiHospital = null;
    target.rlAlertNetworkConnection = null;
  }
}
