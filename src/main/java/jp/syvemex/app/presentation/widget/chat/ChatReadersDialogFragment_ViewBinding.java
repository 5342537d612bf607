/*
 * Binds a readers dialog's tab strip, ViewPager2 pager and close icon into the fragment's fields.
 * Unbind nulls them and throws if it is run a second time.
 */
package jp.syvemex.app.presentation.widget.chat;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import jp.syvemex.app.R;

public final class ChatReadersDialogFragment_ViewBinding implements Unbinder {
  private ChatReadersDialogFragment target;

  @UiThread
  public ChatReadersDialogFragment_ViewBinding(ChatReadersDialogFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing the id throws here, and a view of another class
    // fails the cast, with the field named in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChatReadersDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.imvClose = null;
  }
}
