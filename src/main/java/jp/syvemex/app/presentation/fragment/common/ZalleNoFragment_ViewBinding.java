/*
 * Besides the views and click wiring, the constructor copies a dash string resource into
 * target.textDash. The constructor runs on the UI thread after the layout is inflated and throws
 * if any required view is missing or mistyped; only the avatar container may be absent. unbind
 * nulls every view field, detaches the two click listeners through the private references kept for
 * them, and calls the superclass last. textDash is left as it is.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.BlockButton;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.ColorImageView;
import jp.syvemex.app.presentation.widget.PinButton;

/**
 * Binds the profile views of ZalleNoFragment and routes avatar clicks to target.onClick.
 */
public final class ZalleNoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ZalleNoFragment targetFragment;

  /**
   * Kept so unbind can remove the listener from the exact view instance it was set on.
   */
  private View ivAvatarView;

  private View ivChangeAvatarView;

  @UiThread
  public ZalleNoFragment_ViewBinding(final ZalleNoFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    target.tvKanaName = Utils.findRequiredViewAsType(source, R.id.tv_name_kana, "field 'tvKanaName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // Optional: vAvatarContainer is null when the layout has no R.id.v_avatar_container, so the
    // fragment must check it before use.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    View view;
    // One untyped lookup serves both the field and the listener; the description names both, so a
    // failure message covers either use.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    // castView throws if the avatar view is not a CircleImageView.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // Both avatar views share target.onClick, which gets the clicked view and must branch on it;
    // the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_avatar, "field 'ivChangeAvatar' and method 'onClick'");
    // The change-avatar view must be a ColorImageView, or this cast throws.
    target.ivChangeAvatar = Utils.castView(view, R.id.iv_change_avatar, "field 'ivChangeAvatar'", ColorImageView.class);
    ivChangeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSelfPr = Utils.findRequiredViewAsType(source, R.id.tv_self_pr, "field 'tvSelfPr'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDrugContactNo = Utils.findRequiredViewAsType(source, R.id.tv_drug_contact_no, "field 'tvDrugContactNo'", TextView.class);
    target.btnPin = Utils.findRequiredViewAsType(source, R.id.btn_pin, "field 'btnPin'", PinButton.class);
    target.btnBlock = Utils.findRequiredViewAsType(source, R.id.btn_block, "field 'btnBlock'", BlockButton.class);
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvProfile'", RecyclerView.class);
    // Kept as a plain View, so the only check is that the view exists; there is no cast.
    target.viewPinBlock = Utils.findRequiredView(source, R.id.view_pin_block, "field 'viewPinBlock'");
    target.layoutOptionBottom = Utils.findRequiredViewAsType(source, R.id.layout_option_bottom, "field 'layoutOptionBottom'", LinearLayout.class);

    Context context = source.getContext();
    // textDash is read once, at bind time, from R.string.COMMON_TEXT_DASH through the source
    // view's resources; unbind leaves it set.
    target.textDash = context.getResources().getString(R.string.COMMON_TEXT_DASH);
  }

  @Override
  public void unbind() {
    ZalleNoFragment target = this.targetFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before anything else, so a repeat unbind throws at the check above instead
    // of reaching the listener views below, which are already null.
    this.targetFragment = null;

    target.tvKanaName = null;
    target.tvName = null;
    target.tvCompany = null;
    target.vAvatarContainer = null;
    target.ivAvatar = null;
    target.ivChangeAvatar = null;
    target.tvSelfPr = null;
    target.tvMobilePhone = null;
    target.tvPhone = null;
    target.tvDrugContactNo = null;
    target.btnPin = null;
    target.btnBlock = null;
    target.rvProfile = null;
    target.viewPinBlock = null;
    target.layoutOptionBottom = null;

    // The listeners come off after the fields are nulled, so a click after unbind can no longer
    // reach target.onClick.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivChangeAvatarView.setOnClickListener(null);
    ivChangeAvatarView = null;

    // Superclass cleanup runs last.
    super.unbind();
  }
}
