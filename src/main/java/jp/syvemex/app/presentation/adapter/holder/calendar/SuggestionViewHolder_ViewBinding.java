/*
 * Binds the views of a SuggestionViewHolder, whose item layouts may hold any subset of the nine
 * ids looked up here, and clears every one of those fields in unbind. Any view not found stays
 * null on the holder, so code reading tvMain, tvMainCenter, tvSd, lnTwoLine and the rest must
 * check for null before use. A view found under one of these ids but of another class still
 * throws, since the optional lookup forgives only absence, not a wrong type.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Unbinder for SuggestionViewHolder; it binds nine fields, all through Utils.findOptionalViewAsType, unlike most bindings
 * here, which use Utils.findRequiredViewAsType.
 */
public final class SuggestionViewHolder_ViewBinding implements Unbinder {
 private SuggestionViewHolder holder;

 @UiThread
 public SuggestionViewHolder_ViewBinding(SuggestionViewHolder holder, View view) {
  this.holder = holder;

  holder.tvMain = Utils.findOptionalViewAsType(view, R.id.tv_mainText, "field 'tvMain'", TextView.class);
  holder.tvMainCenter = Utils.findOptionalViewAsType(view, R.id.tv_mainText_center, "field 'tvMainCenter'", TextView.class);
  holder.tvSd = Utils.findOptionalViewAsType(view, R.id.tv_sdText, "field 'tvSd'", TextView.class);
  holder.lnTwoLine = Utils.findOptionalViewAsType(view, R.id.ln_content_two_line, "field 'lnTwoLine'", LinearLayout.class);
  holder.vAvatarContainer = Utils.findOptionalViewAsType(view, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
  holder.ivAvatarIcon = Utils.findOptionalViewAsType(view, R.id.imv_icon_avatar, "field 'ivAvatarIcon'", CircleImageView.class);
  holder.ivIcon = Utils.findOptionalViewAsType(view, R.id.imv_icon, "field 'ivIcon'", ImageView.class);
  holder.ivRemove = Utils.findOptionalViewAsType(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
  holder.llSuggestion = Utils.findOptionalViewAsType(view, R.id.layout_item_sugguestion, "field 'llSuggestion'", LinearLayout.class);
 }

 @Override
 public void unbind() {
  SuggestionViewHolder holder = this.holder;
  if (holder == null) {
   throw new IllegalStateException("Bindings already cleared.");
  }
  // After this line the binding no longer refers to the holder, and the nine assignments below
  // leave the holder with no references to the item's views.
  this.holder = null;

  holder.tvMain = null;
  holder.tvMainCenter = null;
  holder.tvSd = null;
  holder.lnTwoLine = null;
  holder.vAvatarContainer = null;
  holder.ivAvatarIcon = null;
  holder.ivIcon = null;
  holder.ivRemove = null;
  holder.llSuggestion = null;
 }
}
