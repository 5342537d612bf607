/*
 * Binds the profile screen's tabs, pager, avatar area, name and office labels and bottom options
 * into a DrProfileContainerFragment. It also sends taps on the profile link area to onViewClicked.
 * The clickable view is stored both in the fragment's view2Profile field and in toProfileView.
 * This lets unbind remove its listener after the fragment's field is already null. Only the avatar
 * container uses an optional lookup, so it alone may be null.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class DrProfileContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DrProfileContainerFragment target;

  /**
   * Kept so unbind can still reach the clickable view after target's fields are cleared.
   */
  private View toProfileView;

  @UiThread
  public DrProfileContainerFragment_ViewBinding(final DrProfileContainerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is absent or the widget type differs.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mr_profile_tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.mr_profile_pager, "field 'pager'", ViewPager.class);
    target.iv2Profile = Utils.findRequiredViewAsType(source, R.id.iv_to_profile, "field 'iv2Profile'", ImageView.class);
    // Optional lookup: vAvatarContainer is null when the layout has no such id, and the fragment
    // must check it.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'avatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_name_office, "field 'officeName'", TextView.class);
    // The plain View is assigned without a cast, so any widget type is accepted for this id.
    view = Utils.findRequiredView(source, R.id.layout_to_profile, "field 'view2Profile' and method 'onViewClicked'");
    target.view2Profile = view;
    toProfileView = view;
    // Debounced, so a quick double tap opens the profile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Bound after the click wiring; order does not matter because each lookup is independent.
    target.layoutOptionBottom = Utils.findRequiredViewAsType(source, R.id.layout_option_bottom, "field 'layoutOptionBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrProfileContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.iv2Profile = null;
    target.vAvatarContainer = null;
    target.avatar = null;
    target.userName = null;
    target.officeName = null;
    target.view2Profile = null;
    target.layoutOptionBottom = null;

    // Removing the listener drops the handler's reference to the fragment.
    toProfileView.setOnClickListener(null);
    toProfileView = null;

    super.unbind();
  }
}
