/*
 * Butter Knife binding for ProfileSectionViewHolder that binds a title and content text view and
 * also loads a dash string from resources. Unbind clears only the two views and leaves textDash
 * set.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ProfileSectionViewHolder_ViewBinding implements Unbinder {
  private ProfileSectionViewHolder holder;

  @UiThread
  public ProfileSectionViewHolder_ViewBinding(
      final ProfileSectionViewHolder holder, View source) {
    this.holder = holder;
    // Required lookups: the layout must contain tv_title and tv_content as TextViews, or binding
    // throws.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

    Resources resources = source.getContext().getResources();
    // The dash string is read once here, from the item view's context.
    holder.textDash = resources.getString(R.string.COMMON_TEXT_DASH);
  }

  @Override
  public void unbind() {
    ProfileSectionViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.tvTitle = null;
    holder.tvContent = null;
  }
}
