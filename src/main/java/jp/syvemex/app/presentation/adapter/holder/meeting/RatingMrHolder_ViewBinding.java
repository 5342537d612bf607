/*
 * Attaches a rating holder to its item views: the constructor finds each view by resource id in
 * the source view and assigns it to the matching holder field, and unbind sets those fields back
 * to null. Every lookup except the avatar container is required. They run in the order shown, so a
 * missing or wrongly typed view throws an IllegalStateException and leaves only the earlier fields
 * set.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class RatingMrHolder_ViewBinding implements Unbinder {
  private RatingMrHolder target;

  @UiThread
  public RatingMrHolder_ViewBinding(RatingMrHolder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    // Optional: the field gets null rather than an exception when the layout lacks
    // v_avatar_container, so code that uses the field must check it.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvNameMrOrPharmacy = Utils.findRequiredViewAsType(source, R.id.tv_name_mr_or_pharmacy, "field 'tvNameMrOrPharmacy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvNameProduct = Utils.findRequiredViewAsType(source, R.id.tv_name_product, "field 'tvNameProduct'", TextView.class);
    target.cbDontAnswer = Utils.findRequiredViewAsType(source, R.id.cb_dont_answer, "field 'cbDontAnswer'", CheckBox.class);
    target.cbTalkWithMr = Utils.findRequiredViewAsType(source, R.id.cb_talk_with_mr, "field 'cbTalkWithMr'", CheckBox.class);
    target.sbPointRating = Utils.findRequiredViewAsType(source, R.id.sb_point_rating, "field 'sbPointRating'", CustomSeekBarView.class);
    target.rcvInfo = Utils.findRequiredViewAsType(source, R.id.rcv_information, "field 'rcvInfo'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // No cast is applied here, unlike most lookups; a view of any class with this id is accepted,
    // and the same goes for layoutTalkWithMr and lastLine.
    target.layoutRatingAndInfo = Utils.findRequiredView(source, R.id.ll_rating_and_info, "field 'layoutRatingAndInfo'");
    target.edtTalkWithMr = Utils.findRequiredViewAsType(source, R.id.edt_talk_with_mr, "field 'edtTalkWithMr'", EditText.class);
    target.layoutTalkWithMr = Utils.findRequiredView(source, R.id.view_talk_with_mr, "field 'layoutTalkWithMr'");
    target.lastLine = Utils.findRequiredView(source, R.id.last_line, "field 'lastLine'");
    target.viewInformation = Utils.findRequiredViewAsType(source, R.id.view_information, "field 'viewInformation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RatingMrHolder target = this.target;
    // Guards against a second unbind: the first call clears target below before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references means the holder no longer keeps the item views reachable; after
    // this, all of its bound view fields are null.
    target.layoutItem = null;
    target.layoutContent = null;
    target.vAvatarContainer = null;
    target.imgAvatar = null;
    target.tvNameMrOrPharmacy = null;
    target.tvTime = null;
    target.tvPurpose = null;
    target.tvNameProduct = null;
    target.cbDontAnswer = null;
    target.cbTalkWithMr = null;
    target.sbPointRating = null;
    target.rcvInfo = null;
    target.edtComment = null;
    target.layoutRatingAndInfo = null;
    target.edtTalkWithMr = null;
    target.layoutTalkWithMr = null;
    target.lastLine = null;
    target.viewInformation = null;
  }
}
