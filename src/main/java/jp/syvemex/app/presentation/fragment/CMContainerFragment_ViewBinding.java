/*
 * Binds the tab strip, page pager and cover layout of a chat container screen after the base
 * bindings, and clears them on unbind.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class CMContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CMContainerFragment cmContainerFragment;

  @UiThread
  public CMContainerFragment_ViewBinding(CMContainerFragment cmContainerFragment, View source) {
    super(cmContainerFragment, source);
    this.cmContainerFragment = cmContainerFragment;

    // Both lookups are optional but type-checked, so a missing id gives null while a view of the
    // wrong class throws.
    cmContainerFragment.tabLayout = Utils.findOptionalViewAsType(source, R.id.chat_tabs, "field 'tabLayout'", TabLayout.class);
    cmContainerFragment.vpCMContainer = Utils.findOptionalViewAsType(source, R.id.chat_pager, "field 'vpCMContainer'", ViewPager2.class);
    // Untyped findViewById: null when absent, and no class check is made at bind time.
    cmContainerFragment.coverLayout = source.findViewById(R.id.coverLayout);
  }

  @Override
  public void unbind() {
    CMContainerFragment cmContainerFragment = this.cmContainerFragment;
    if (cmContainerFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.cmContainerFragment = null;

    cmContainerFragment.tabLayout = null;
    cmContainerFragment.vpCMContainer = null;
    cmContainerFragment.coverLayout = null;

    super.unbind();
  }
}
