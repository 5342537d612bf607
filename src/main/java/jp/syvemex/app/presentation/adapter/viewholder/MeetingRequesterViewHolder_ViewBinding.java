/*
 * Binds a meeting requester row to the holder: an optional avatar container; required avatar,
 * name, company, purpose, sub-purpose, visit-member and comment views; and two click targets. A
 * tap on the reply button calls holder.goToReplylMember, and a tap on the request layout calls
 * holder.goToDetailMR, each through a DebouncingOnClickListener. The clickable views are kept in
 * this binding's own fields, so unbind can remove their listeners after nulling the holder's view
 * fields.
 */
package jp.syvemex.app.presentation.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class MeetingRequesterViewHolder_ViewBinding implements Unbinder {
  private MeetingRequesterViewHolder holder;

  /**
   * This field is kept so that unbind can detach the click listener, since the holder has no field
   * for this view.
   */
  private View replyButton;

  private View requestLayout;

  @UiThread
  public MeetingRequesterViewHolder_ViewBinding(final MeetingRequesterViewHolder holder, View source) {
    this.holder = holder;

    // The lookup is optional, so vAvatarContainer is null if the layout lacks v_avatar_container.
    // Every other lookup in this constructor throws when its id is missing.
    holder.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    holder.imAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imAvatar'", CircleImageView.class);
    holder.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    holder.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    holder.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    holder.tvSubPurpose = Utils.findRequiredViewAsType(source, R.id.tv_sub_purpose, "field 'tvSubPurpose'", TextView.class);
    holder.llSubPurpose = Utils.findRequiredViewAsType(source, R.id.ll_sub_purpose, "field 'llSubPurpose'", LinearLayout.class);
    holder.tvMembersVisit = Utils.findRequiredViewAsType(source, R.id.tv_members_visit, "field 'tvMembersVisit'", TextView.class);
    holder.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    holder.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
    holder.viewMembersVisit = Utils.findRequiredView(source, R.id.layout_members_visit, "field 'viewMembersVisit'");
    // The description names the handler method, so a missing bt_reply id gives an error message
    // that points at goToReplylMember.
    replyButton = Utils.findRequiredView(source, R.id.bt_reply, "method 'goToReplylMember'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable has run on the
    // main thread, so a quick double tap calls the handler only once.
    replyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // holder is declared final in the constructor so that this anonymous listener can capture
        // it.
        holder.goToReplylMember();
      }
    });
    requestLayout = Utils.findRequiredView(source, R.id.layout_user_request, "method 'goToDetailMR'");
    requestLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.goToDetailMR();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingRequesterViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vAvatarContainer = null;
    holder.imAvatar = null;
    holder.tvUserName = null;
    holder.tvCompany = null;
    holder.tvPurpose = null;
    holder.tvSubPurpose = null;
    holder.llSubPurpose = null;
    holder.tvMembersVisit = null;
    holder.tvComment = null;
    holder.viewSeparator = null;
    holder.viewMembersVisit = null;

    // Clearing the listeners detaches the anonymous classes, which capture the holder, from views
    // that may outlive this binding.
    replyButton.setOnClickListener(null);
    replyButton = null;
    requestLayout.setOnClickListener(null);
    requestLayout = null;
  }
}
