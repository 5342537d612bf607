/*
 * Wires an article row's views and a few resource values into its holder in one pass over the row
 * view, and undoes the view part on unbind. Views with a required lookup must exist in the layout
 * or construction throws; optional ones and the plain findViewById lookup may come back null, so
 * holder code must check them. Colors and strings are read once from the row's context here, so
 * the holder can use them without resolving resources itself. Unbind nulls only the view fields;
 * the color and string fields keep their values.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.GroupActionButton;
import jp.syvemex.app.presentation.widget.StampView;
import jp.syvemex.app.presentation.widget.ToUserView;

public class ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ContentViewHolder target;

  @UiThread
  public ContentViewHolder_ViewBinding(ContentViewHolder target, View source) {
    this.target = target;

    // Mixes optional and required lookups: a missing required id throws IllegalStateException
    // naming the field from the description string, while a missing optional id just leaves the
    // field null.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.tvModifiedTime = Utils.findOptionalViewAsType(source, R.id.tv_modified_time, "field 'tvModifiedTime'", TextView.class);
    target.imbFavorite = Utils.findRequiredViewAsType(source, R.id.imb_like, "field 'imbFavorite'", ImageButton.class);
    target.imbDelete = Utils.findRequiredViewAsType(source, R.id.imb_delete, "field 'imbDelete'", ImageButton.class);
    target.imbEdit = Utils.findRequiredViewAsType(source, R.id.imb_edit, "field 'imbEdit'", ImageButton.class);
    target.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);
    target.imbCopyLink = Utils.findOptionalViewAsType(source, R.id.imb_copy_link, "field 'imbCopyLink'", ImageButton.class);
    target.rvToMember = Utils.findRequiredViewAsType(source, R.id.rv_to_member, "field 'rvToMember'", ToUserView.class);
    target.rvAttachFile = Utils.findRequiredViewAsType(source, R.id.rv_attached_files, "field 'rvAttachFile'", RecyclerView.class);
    target.wvContent = Utils.findOptionalViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", GroupActionButton.class);
    target.layoutInfoContributor = Utils.findRequiredViewAsType(source, R.id.layout_info_contributor, "field 'layoutInfoContributor'", LinearLayout.class);
    target.imvIndicatorUnseenComment = Utils.findRequiredViewAsType(source, R.id.imv_indicator_unseen, "field 'imvIndicatorUnseenComment'", ImageView.class);
    target.rvStamp = Utils.findRequiredViewAsType(source, R.id.rv_stamp_view, "field 'rvStamp'", StampView.class);
    target.layoutArticleContent = Utils.findOptionalViewAsType(source, R.id.layoutArticleContent, "field 'layoutArticleContent'", RelativeLayout.class);
    target.tvLimitViewer = Utils.findOptionalViewAsType(source, R.id.tvLimitViewer, "field 'tvLimitViewer'", TextView.class);
    target.tvLimitWarning = Utils.findOptionalViewAsType(source, R.id.tvLimitWarning, "field 'tvLimitWarning'", TextView.class);
    target.tvSeenPeople = Utils.findOptionalViewAsType(source, R.id.tv_seen_people, "field 'tvSeenPeople'", TextView.class);
    // Unlike the lookups above, this neither checks the type nor reports a missing view: a missing
    // id leaves null, and a view of the wrong class fails with a ClassCastException at this
    // assignment rather than the library's descriptive error.
    target.layoutAttachment = source.findViewById(R.id.layoutAttachment);
    // Colors go through ContextCompat so they resolve against the row's context and its theme on
    // every API level; strings come straight from that context's resources.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.colorBlue = ContextCompat.getColor(context, R.color.ap3003_color_text_to_more_member);
    target.colorTextSecondary = ContextCompat.getColor(context, R.color.common_text_secondary);
    target.textSeen = resources.getString(R.string.AP3000_C_LBL_5);
    target.textInvalidAccount = resources.getString(R.string.AP3000_C_LBL_3_4_2);
    target.textAnonymousCreator = resources.getString(R.string.AP3000_C_LBL_3_4_3);
  }

  /**
   * Subclasses that override this must call it, as it is what releases the target and the view
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the check above and throws.
    this.target = null;

    // Only view fields are nulled; colorBlue, colorTextSecondary and the three text fields stay
    // set on the holder.
    target.vAvatarContainer = null;
    target.imvAvatar = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvCreatedAt = null;
    target.tvModifiedTime = null;
    target.imbFavorite = null;
    target.imbDelete = null;
    target.imbEdit = null;
    target.ivAccountLock = null;
    target.imbCopyLink = null;
    target.rvToMember = null;
    target.rvAttachFile = null;
    target.wvContent = null;
    target.btnConfirm = null;
    target.layoutInfoContributor = null;
    target.imvIndicatorUnseenComment = null;
    target.rvStamp = null;
    target.layoutArticleContent = null;
    target.tvLimitViewer = null;
    target.tvLimitWarning = null;
    target.tvSeenPeople = null;
    target.layoutAttachment = null;
  }
}
