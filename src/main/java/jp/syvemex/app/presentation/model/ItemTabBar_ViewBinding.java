/*
 * Binds an ItemTabBar's icon and title views out of a layout and later releases them. The
 * constructor looks up both views by id and stores them in the target's fields. unbind nulls those
 * fields and forgets the target, so it can succeed only once.
 */
package jp.syvemex.app.presentation.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ItemTabBar_ViewBinding implements Unbinder {
  private ItemTabBar target;

  @UiThread
  public ItemTabBar_ViewBinding(ItemTabBar target) {
    // Searches the target itself as the view tree, for an ItemTabBar that is a View holding its
    // own children.
    this(target, target);
  }

  @UiThread
  public ItemTabBar_ViewBinding(ItemTabBar target, View source) {
    this.target = target;

    // This is an optional lookup, so a missing id leaves the field null instead of throwing;
    // callers must null-check imvIcon and tvTitle.
    target.imvIcon = Utils.findOptionalViewAsType(source, R.id.iconIv, "field 'imvIcon'", AppCompatImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemTabBar target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIcon = null;
    target.tvTitle = null;
  }
}
