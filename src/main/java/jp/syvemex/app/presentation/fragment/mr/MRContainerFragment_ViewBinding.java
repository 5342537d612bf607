/*
 * Binds MRContainerFragment's tab layout, view pager, settings view and cover layout from the
 * inflated source, and clears them on unbind, which may run only once before the base binding
 * unbinds.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.SettingViewMr;

public final class MRContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MRContainerFragment fragment;

  @UiThread
  public MRContainerFragment_ViewBinding(MRContainerFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // View
    fragment.tabLayout = Utils.findOptionalViewAsType(source, R.id.mr_tabs, "field 'tabLayout'", TabLayout.class);
    // All of these lookups are optional: a missing id leaves the field null instead of throwing,
    // so the fragment must handle a null tab layout, pager or settings view.
    fragment.vpMrContainer = Utils.findOptionalViewAsType(source, R.id.mr_pager, "field 'vpMrContainer'", ViewPager2.class);
    fragment.viewSettingMr = Utils.findOptionalViewAsType(source, R.id.setting_view_mr, "field 'viewSettingMr'", SettingViewMr.class);
    // Plain findViewById also yields null when the id is absent, but unlike the Utils lookups it
    // gives no message naming the field.
    fragment.coverLayout = source.findViewById(R.id.coverLayout);
  }

  @Override
  public void unbind() {
    MRContainerFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // View
    fragment.tabLayout = null;
    fragment.vpMrContainer = null;
    fragment.viewSettingMr = null;
    fragment.coverLayout = null;

    super.unbind();
  }
}
