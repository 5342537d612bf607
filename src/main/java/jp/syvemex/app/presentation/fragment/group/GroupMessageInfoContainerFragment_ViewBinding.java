/*
 * Attaches the tab strip and the ViewPager2 page container of the group message info screen to a
 * GroupMessageInfoContainerFragment, and detaches them on unbind(). Both lookups are optional, so
 * either field can be null after construction if its id is missing from the inflated layout.
 * unbind() clears both fields and then runs the base binding's unbind.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class GroupMessageInfoContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GroupMessageInfoContainerFragment fragment;

  @UiThread
  public GroupMessageInfoContainerFragment_ViewBinding(
      GroupMessageInfoContainerFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // Optional lookups still check the class: a view under noti_tabs that is not a TabLayout
    // throws instead of yielding null.
    fragment.tabLayout = Utils.findOptionalViewAsType(source, R.id.noti_tabs, "field 'tabLayout'", TabLayout.class);
    fragment.vpContainer = Utils.findOptionalViewAsType(source, R.id.noti_pager, "field 'vpContainer'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    GroupMessageInfoContainerFragment fragment = this.fragment;
    if (fragment == null) {
      // A second unbind() call is rejected here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tabLayout = null;
    fragment.vpContainer = null;
    super.unbind();
  }
}
