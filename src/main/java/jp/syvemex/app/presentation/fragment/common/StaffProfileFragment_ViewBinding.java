/*
 * Binds the staff profile screen: name, kana name and department text, the profile list and the
 * bottom options layout. It also binds four clickable views (the authority button, favorite text,
 * avatar and change-avatar icon), stores each in the fragment and routes all four to a single
 * onClick(View). A dash string is copied from the app resources into the fragment once, at bind
 * time. unbind nulls the view fields, removes the four listeners and then releases the base
 * binding.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.ColorImageView;

public final class StaffProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StaffProfileFragment target;

  /**
   * These four view fields mirror the four clickable fragment fields, so unbind can remove the
   * listeners even after it has nulled the fragment's fields.
   */
  private View viewBtnAuthority;

  private View viewTvFavorite;

  private View viewIvAvatar;

  private View viewIvChangeAvatar;

  @UiThread
  public StaffProfileFragment_ViewBinding(StaffProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable is found once and then cast, so a missing id or a wrong type fails with a
    // message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_authority, "field 'btnAuthority' and method 'onClick'");
    target.btnAuthority = Utils.castView(view, R.id.btn_authority, "field 'btnAuthority'", Button.class);
    viewBtnAuthority = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share onClick and pass the clicked view, so the fragment must tell them
        // apart from v; a new clickable added here would need handling there too.
        target.onClick(v);
      }
    });
    target.tvKanaName = Utils.findRequiredViewAsType(source, R.id.tv_name_kana, "field 'tvKanaName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onClick'");
    target.tvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    viewTvFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The avatar container is the only optional view here: if the layout lacks it,
    // vAvatarContainer stays null, while the avatar views below are still required.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_avatar, "field 'ivChangeAvatar' and method 'onClick'");
    target.ivChangeAvatar = Utils.castView(view, R.id.iv_change_avatar, "field 'ivChangeAvatar'", ColorImageView.class);
    viewIvChangeAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvProfile'", RecyclerView.class);
    target.layoutOptionBottom = Utils.findRequiredViewAsType(source, R.id.layout_option_bottom, "field 'layoutOptionBottom'", LinearLayout.class);

    // The string is read once through the source view's context and is not refreshed after
    // binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.textDash = res.getString(R.string.COMMON_TEXT_DASH);
  }

  @Override
  public void unbind() {
    StaffProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // textDash is not a view and is left set after unbind; only view references are cleared.
    target.btnAuthority = null;
    target.tvKanaName = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvFavorite = null;
    target.vAvatarContainer = null;
    target.ivAvatar = null;
    target.ivChangeAvatar = null;
    target.rvProfile = null;
    target.layoutOptionBottom = null;

    viewBtnAuthority.setOnClickListener(null);
    viewBtnAuthority = null;
    viewTvFavorite.setOnClickListener(null);
    viewTvFavorite = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvChangeAvatar.setOnClickListener(null);
    viewIvChangeAvatar = null;

    super.unbind();
  }
}
