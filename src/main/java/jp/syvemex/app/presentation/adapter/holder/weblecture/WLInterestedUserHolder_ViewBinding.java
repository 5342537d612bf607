/*
 * Binds the name, office name and circular avatar views of an interested-user row to the holder's
 * fields and nulls them in unbind. unbind throws IllegalStateException if it is called again after
 * the holder was released.
 */
package jp.syvemex.app.presentation.adapter.holder.weblecture;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class WLInterestedUserHolder_ViewBinding implements Unbinder {
  private WLInterestedUserHolder holder;

  @UiThread
  public WLInterestedUserHolder_ViewBinding(WLInterestedUserHolder holder, View source) {
    this.holder = holder;

    // All three lookups are optional, so any of these fields can be null when the layout lacks the
    // id. unbind still nulls all three without checking.
    holder.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    holder.tvOfficeName = Utils.findOptionalViewAsType(source, R.id.tvOfficeName, "field 'tvOfficeName'", TextView.class);
    holder.imvAvatar = Utils.findOptionalViewAsType(source, R.id.imvAvatar, "field 'imvAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    WLInterestedUserHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.tvOfficeName = null;
    holder.imvAvatar = null;
  }
}
