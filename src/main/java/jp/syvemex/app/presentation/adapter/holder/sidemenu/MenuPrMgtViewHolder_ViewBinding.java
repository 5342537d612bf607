package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import bindutil.ButterKnifeUtils;

import jp.syvemex.app.R;

/**
 * Not final and marked CallSuper, so a subclass binding may extend it and must call
 * super.unbind().
 */
public class MenuPrMgtViewHolder_ViewBinding implements Unbinder {
  private MenuPrMgtViewHolder holder;

  @UiThread
  public MenuPrMgtViewHolder_ViewBinding(MenuPrMgtViewHolder holder, View source) {
    this.holder = holder;

    holder.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuPrMgtViewHolder holder = this.holder;
    // A second unbind throws; the binding is single-use.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
  }
}
