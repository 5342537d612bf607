/*
 * Butter Knife binding for MailSettingViewHolder that binds the mail address text view and
 * releases it in unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Not final, so a subclass may extend this binding; its unbind override must call this one.
 */
public class MailSettingViewHolder_ViewBinding implements Unbinder {
  private MailSettingViewHolder target;

  @UiThread
  public MailSettingViewHolder_ViewBinding(MailSettingViewHolder target, View source) {
    this.target = target;
    // The lookup uses tv_email and is required, so it throws if that id is missing.
    target.tvMailAddress = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvMailAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind clears target; any call after that throws.
    MailSettingViewHolder holder = this.target;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    holder.tvMailAddress = null;
  }
}
