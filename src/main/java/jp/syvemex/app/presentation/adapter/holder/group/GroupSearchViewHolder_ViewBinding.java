/*
 * Binds a group search row's views into its holder and loads two strings once from the row's
 * resources, then nulls the views on unbind. All eight view lookups are required, so a layout
 * missing any of these ids, or holding one with a different class, makes construction throw
 * IllegalStateException. The strings are not cleared by unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class GroupSearchViewHolder_ViewBinding implements Unbinder {
  private GroupSearchViewHolder target;

  @UiThread
  public GroupSearchViewHolder_ViewBinding(GroupSearchViewHolder target, View source) {
    this.target = target;

    target.ivAvatarGr = Utils.findRequiredViewAsType(source, R.id.imv_icon_group, "field 'ivAvatarGr'", CircleImageView.class);
    target.tvNameGr = Utils.findRequiredViewAsType(source, R.id.tv_name_group, "field 'tvNameGr'", TextView.class);
    target.tvNameContributorLatestArticle = Utils.findRequiredViewAsType(source, R.id.tv_user_name_user_post, "field 'tvNameContributorLatestArticle'", TextView.class);
    target.tvContentLatestArticle = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvContentLatestArticle'", TextView.class);
    target.tvCountUnseen = Utils.findRequiredViewAsType(source, R.id.tv_total_article_unseen, "field 'tvCountUnseen'", TextView.class);
    target.tvCountUnSeenTo = Utils.findRequiredViewAsType(source, R.id.tv_number_unseenTo, "field 'tvCountUnSeenTo'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tv_time_latest_article, "field 'tvLastDate'", TextView.class);
    // Only presence is checked for the divider; it is kept as a plain View of any class.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");

    Resources resources = source.getContext().getResources();
    // Read once here so the holder can use both strings without its own resource lookups.
    target.string99 = resources.getString(R.string.AP3001_99);
    target.textInvalidAccount = resources.getString(R.string.AP3000_C_LBL_3_4_2);
  }

  @Override
  public void unbind() {
    GroupSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws at the check above rather than nulling fields
    // twice.
    this.target = null;

    target.ivAvatarGr = null;
    target.tvNameGr = null;
    target.tvNameContributorLatestArticle = null;
    target.tvContentLatestArticle = null;
    target.tvCountUnseen = null;
    target.tvCountUnSeenTo = null;
    target.tvLastDate = null;
    target.viewDivider = null;
  }
}
