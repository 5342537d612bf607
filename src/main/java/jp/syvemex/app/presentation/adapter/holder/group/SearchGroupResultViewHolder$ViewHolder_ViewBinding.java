/*
 * Finds the avatar, date, name and description views of a content search result row and assigns
 * them to the holder's fields. Unbind drops only this binding's reference and throws on a second
 * call.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Binds a content search result row; all views are required.
 */
public final class SearchGroupResultViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private SearchGroupResultViewHolder.ViewHolder target;

  @UiThread
  public SearchGroupResultViewHolder$ViewHolder_ViewBinding(SearchGroupResultViewHolder.ViewHolder target, View source) {
    this.target = target;

    // The avatar's id is image_avatar. Each lookup throws, naming its field, when the id is
    // missing or the view has another type, so the layout must carry all four.
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imvAvatar'", CircleImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
