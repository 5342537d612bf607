/*
 * Butter Knife binding for ProfilePrefecturesSectionViewHolder that looks up its title,
 * all-prefectures indicator and prefecture list views from the item view. Every lookup is
 * optional, so one binding class can serve layouts that lack some of these ids. Unbind releases
 * all three references and allows only one call.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.FullHeightRecyclerView;

public final class ProfilePrefecturesSectionViewHolder_ViewBinding implements Unbinder {
  private ProfilePrefecturesSectionViewHolder holder;

  @UiThread
  public ProfilePrefecturesSectionViewHolder_ViewBinding(
      final ProfilePrefecturesSectionViewHolder holder, View source) {
    this.holder = holder;
    // findOptionalViewAsType returns null when tv_title is absent, so the holder must null-check
    // each of these fields.
    holder.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvIsSelectedAllPrefecture = Utils.findOptionalViewAsType(source, R.id.tv_is_selected_all_prefecture, "field 'tvIsSelectedAllPrefecture'", TextView.class);
    // Bound as FullHeightRecyclerView; a view with this id of another type would make the lookup
    // throw even though it is optional.
    holder.rvPrefectureList = Utils.findOptionalViewAsType(source, R.id.rv_prefecture_list, "field 'rvPrefectureList'", FullHeightRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfilePrefecturesSectionViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.tvTitle = null;
    holder.tvIsSelectedAllPrefecture = null;
    holder.rvPrefectureList = null;
  }
}
