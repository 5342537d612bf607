/*
 * Binds a message info row's views into its holder along with two colors and one string, and nulls
 * the views on unbind. Every view lookup here is optional, so any of the eight fields can be null
 * when the inflated layout lacks that id, and the holder has to check before use; only a view of
 * the wrong class causes an exception. Colors and the string are read once from the row's context
 * and survive unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.TextViewWithIcon;

public final class GroupMessageInfoViewHolder_ViewBinding implements Unbinder {
  private GroupMessageInfoViewHolder target;

  @UiThread
  public GroupMessageInfoViewHolder_ViewBinding(GroupMessageInfoViewHolder target, View source) {
    this.target = target;

    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imvAvatar = Utils.findOptionalViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", CircleImageView.class);
    target.tvComposer = Utils.findOptionalViewAsType(source, R.id.tv_composer, "field 'tvComposer'", TextView.class);
    target.tvDepartment = Utils.findOptionalViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // Cast to the app's TextViewWithIcon, so the view with this id must be that class or a
    // subclass of it, even though finding it is optional.
    target.tvNotifyTitle = Utils.findOptionalViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextViewWithIcon.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imvDescription = Utils.findOptionalViewAsType(source, R.id.image_description, "field 'imvDescription'", ImageView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);

    Context context = source.getContext();
    Resources resources = context.getResources();
    // The seen color is the platform white, while the unseen color comes from the app's own
    // resources.
    target.colorSeen = ContextCompat.getColor(context, android.R.color.white);
    target.colorUnseen = ContextCompat.getColor(context, R.color.ap3015_color_unseen);
    target.textAnonymousCreator = resources.getString(R.string.AP3000_C_LBL_3_4_3);
  }

  @Override
  public void unbind() {
    GroupMessageInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.imvAvatar = null;
    target.tvComposer = null;
    target.tvDepartment = null;
    target.tvNotifyTitle = null;
    target.tvContent = null;
    target.imvDescription = null;
    target.tvDate = null;
  }
}
