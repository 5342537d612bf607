/*
 * Binds a stamp picker's pager, tab strip and curtain layout into the view's fields. The fields
 * stay valid from construction until unbind nulls them.
 */
package jp.syvemex.app.presentation.widget.chat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import jp.syvemex.app.R;

public final class ChatStampView_ViewBinding implements Unbinder {
  private ChatStampView target;

  @UiThread
  public ChatStampView_ViewBinding(ChatStampView target, View source) {
    this.target = target;

    target.stampViewPager = Utils.findRequiredViewAsType(source, R.id.stamp_viewpager, "field 'stampViewPager'", ViewPager.class);
    target.tabStamps = Utils.findRequiredViewAsType(source, R.id.stamp_tabs, "field 'tabStamps'", TabLayout.class);
    target.curtain = Utils.findRequiredViewAsType(source, R.id.curtain, "field 'curtain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatStampView target = this.target;
    // Guard that makes unbind single use: target is cleared first, so a repeated call throws
    // instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stampViewPager = null;
    target.tabStamps = null;
    target.curtain = null;
  }
}
