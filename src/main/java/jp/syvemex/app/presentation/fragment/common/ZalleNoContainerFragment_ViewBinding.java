/*
 * Binds three required views of ZalleNoContainerFragment in the constructor and nulls them in
 * unbind, which throws on a second call. If any of the three ids is missing from the inflated
 * layout, or points to a view of another type, construction fails.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

/**
 * Binds the tab layout, pager and bottom option bar of ZalleNoContainerFragment.
 */
public final class ZalleNoContainerFragment_ViewBinding extends
    BaseFragment_ViewBinding {
  private ZalleNoContainerFragment targetFragment;

  @UiThread
  public ZalleNoContainerFragment_ViewBinding(ZalleNoContainerFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    // The tab layout and the pager are bound as separate fields and are not linked here, so any
    // wiring between them is left to the fragment.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mr_profile_tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.mr_profile_pager, "field 'pager'", ViewPager.class);
    // R.id.layout_option_bottom must be a LinearLayout, because the found view is cast to that
    // type.
    target.layoutOptionBottom = Utils.findRequiredViewAsType(source, R.id.layout_option_bottom, "field 'layoutOptionBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZalleNoContainerFragment target = this.targetFragment;
    // A repeat unbind throws here because the first call has already nulled targetFragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    target.tabLayout = null;
    target.pager = null;
    target.layoutOptionBottom = null;

    super.unbind();
  }
}
