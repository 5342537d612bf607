/*
 * Connects a rating holder to the views of its inflated item layout. The constructor looks up each
 * view by its resource id in the source view and writes it straight into the holder's fields, and
 * unbind reverses this by setting the same fields back to null. Lookups run in the order shown, so
 * a missing required view, or one of the wrong type, throws an IllegalStateException from the
 * constructor after the earlier fields have already been filled. Only the avatar container may be
 * absent. unbind works once per binding.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.seekbar.CustomSeekBarView;

public final class RatingAP1028Holder_ViewBinding implements Unbinder {
  private RatingAP1028Holder target;

  @UiThread
  public RatingAP1028Holder_ViewBinding(RatingAP1028Holder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.layoutProfile = Utils.findRequiredViewAsType(source, R.id.layout_profile, "field 'layoutProfile'", RelativeLayout.class);
    // Optional lookup: on a layout without v_avatar_container this field is set to null instead of
    // throwing, so code that uses it must check for null.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvNameMr = Utils.findRequiredViewAsType(source, R.id.tv_name_mr, "field 'tvNameMr'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvContentMeeting = Utils.findRequiredViewAsType(source, R.id.tv_content_meeting, "field 'tvContentMeeting'", TextView.class);
    target.layoutContentProduct = Utils.findRequiredViewAsType(source, R.id.layout_content_product, "field 'layoutContentProduct'", RelativeLayout.class);
    target.tvContentProduct = Utils.findRequiredViewAsType(source, R.id.tv_content_product, "field 'tvContentProduct'", TextView.class);
    // Cast to the app's own seek bar type; a view with this id of any other class makes the
    // constructor throw.
    target.sbPointRating = Utils.findRequiredViewAsType(source, R.id.sb_point_rating, "field 'sbPointRating'", CustomSeekBarView.class);
    target.rcvInfo = Utils.findRequiredViewAsType(source, R.id.rcv_information, "field 'rcvInfo'", RecyclerView.class);
    target.cbDontAnswer = Utils.findRequiredViewAsType(source, R.id.cb_dont_answer, "field 'cbDontAnswer'", CheckBox.class);
    target.cbTalkWithMr = Utils.findRequiredViewAsType(source, R.id.cb_talk_with_mr, "field 'cbTalkWithMr'", CheckBox.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // Kept as a plain View without a cast, so a view of any class with this id is accepted; the
    // same holds for layoutTalkWithMr and lastLine.
    target.layoutRatingAndInfo = Utils.findRequiredView(source, R.id.ll_rating_and_info, "field 'layoutRatingAndInfo'");
    target.edtTalkWithMr = Utils.findRequiredViewAsType(source, R.id.edt_talk_with_mr, "field 'edtTalkWithMr'", EditText.class);
    target.layoutTalkWithMr = Utils.findRequiredView(source, R.id.view_talk_with_mr, "field 'layoutTalkWithMr'");
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.lastLine = Utils.findRequiredView(source, R.id.last_line, "field 'lastLine'");
    target.viewInformation = Utils.findRequiredViewAsType(source, R.id.view_information, "field 'viewInformation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RatingAP1028Holder target = this.target;
    // Reached on a repeated unbind, since the reference below is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item's views, so it no longer keeps
    // them reachable; the holder must not use these fields after unbinding.
    target.layoutItem = null;
    target.layoutProfile = null;
    target.vAvatarContainer = null;
    target.imgAvatar = null;
    target.tvNameMr = null;
    target.tvCompany = null;
    target.tvContentMeeting = null;
    target.layoutContentProduct = null;
    target.tvContentProduct = null;
    target.sbPointRating = null;
    target.rcvInfo = null;
    target.cbDontAnswer = null;
    target.cbTalkWithMr = null;
    target.edtComment = null;
    target.layoutRatingAndInfo = null;
    target.edtTalkWithMr = null;
    target.layoutTalkWithMr = null;
    target.imgNext = null;
    target.lastLine = null;
    target.viewInformation = null;
  }
}
