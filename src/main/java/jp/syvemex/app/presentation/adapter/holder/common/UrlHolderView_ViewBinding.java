/*
 * Butter Knife binding for UrlHolderView that binds the URL name, version text and next-link icon
 * from the item view, then nulls all three references on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class UrlHolderView_ViewBinding implements Unbinder {
  private UrlHolderView holder;

  @UiThread
  public UrlHolderView_ViewBinding(final UrlHolderView holder, View source) {
    this.holder = holder;
    // All three lookups are required, so a layout missing any of these ids fails as soon as the
    // holder is bound.
    holder.tvUrlName = Utils.findRequiredViewAsType(source, R.id.tv_url_name, "field 'tvUrlName'", TextView.class);
    holder.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    holder.imvNextLink = Utils.findRequiredViewAsType(source, R.id.imv_next_link, "field 'imvNextLink'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    UrlHolderView holder = this.holder;
    // The stored holder is the guard: once cleared, any further unbind call throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.tvUrlName = null;
    holder.tvVersion = null;
    holder.imvNextLink = null;
  }
}
