package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import bindutil.ButterKnifeUtils;

import jp.syvemex.app.R;

/**
 * Left open for subclassing; overrides of unbind must call super.
 */
public class MenuViewHolder_ViewBinding implements Unbinder {
  private MenuViewHolder holder;

  @UiThread
  public MenuViewHolder_ViewBinding(MenuViewHolder holder, View source) {
    this.holder = holder;

    holder.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuViewHolder holder = this.holder;
    // Throws if unbind was already called on this binding.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
  }
}
