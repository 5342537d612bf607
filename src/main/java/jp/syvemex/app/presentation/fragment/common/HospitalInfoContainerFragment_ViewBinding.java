/*
 * Binds a tab bar and a ViewPager2 into a HospitalInfoContainerFragment and clears them on unbind.
 * Both lookups are optional, so the fragment must handle either being null before linking tabs to
 * pages.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class HospitalInfoContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HospitalInfoContainerFragment target;

  @UiThread
  public HospitalInfoContainerFragment_ViewBinding(HospitalInfoContainerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Optional lookup yields null when the layout lacks this id.
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tb_notification, "field 'tabLayout'", TabLayout.class);
    target.vpContainer = Utils.findOptionalViewAsType(source, R.id.vp_notification, "field 'vpContainer'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    HospitalInfoContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw.
    this.target = null;

    target.tabLayout = null;
    target.vpContainer = null;

    super.unbind();
  }
}
