/*
 * Binds the views of NotifyMailSettingFragment and wires four clickable views to the fragment's
 * single onClick, which receives the clicked view and must tell them apart by it. The constructor
 * keeps each clicked view in a private field so that unbind can detach its listener. unbind nulls
 * the fragment's fields, removes all four listeners and then calls the superclass. Only btnAddMail
 * is also a fragment field; the other three clickable views are held only through these private
 * references.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class NotifyMailSettingFragment_ViewBinding extends
    BaseFragment_ViewBinding {
  private NotifyMailSettingFragment targetFragment;

  /**
   * Private references to the views that get click listeners, kept only so unbind can remove those
   * listeners.
   */
  private View btnAddMailView;

  private View layoutPostMessageSettingView;

  private View btnUpdateEmailView;

  private View layoutSettingMailMeetingView;

  @UiThread
  public NotifyMailSettingFragment_ViewBinding(final NotifyMailSettingFragment target,
      View source) {
    super(target, source);

    this.targetFragment = target;

    // The plain view fields are bound first; each lookup throws if its id is missing or its view
    // is of another type.
    target.rvMails = Utils.findRequiredViewAsType(source, R.id.rv_mails, "field 'rvMails'", RecyclerView.class);
    target.tvNotificationMail = Utils.findRequiredViewAsType(source, R.id.tv_notification_email, "field 'tvNotificationMail'", TextView.class);
    target.ivPostMessageStick = Utils.findRequiredViewAsType(source, R.id.iv_post_message_setting_state, "field 'ivPostMessageStick'", AppCompatImageView.class);
    target.ivSettingMailMeetingStick = Utils.findRequiredViewAsType(source, R.id.iv_setting_mail_meeting_state, "field 'ivSettingMailMeetingStick'", AppCompatImageView.class);
    View view;
    // findRequiredView fetches the untyped view once, so the same instance can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_mail, "field 'btnAddMail' and method 'onClick'");
    // castView fails with IllegalStateException if the view at R.id.btn_add_mail is not a
    // RelativeLayout.
    target.btnAddMail = Utils.castView(view, R.id.btn_add_mail, "field 'btnAddMail'", RelativeLayout.class);
    btnAddMailView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and its debounce state is shared by all
    // such listeners, so a burst of taps on these views reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view is looked up only for its click; it has no fragment field, so the lookup's
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_post_message_setting, "method 'onClick'");
    layoutPostMessageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_email, "method 'onClick'");
    btnUpdateEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_mail_meeting, "method 'onClick'");
    layoutSettingMailMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyMailSettingFragment target = this.targetFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it first means a repeat call stops at the check above before it reaches the
    // listener removals below, whose private fields are already null by then.
    this.targetFragment = null;

    target.rvMails = null;
    target.tvNotificationMail = null;
    target.ivPostMessageStick = null;
    target.ivSettingMailMeetingStick = null;
    target.btnAddMail = null;

    // Each listener is removed before its reference is dropped, so a later click cannot call
    // onClick on a fragment whose view fields are now null.
    btnAddMailView.setOnClickListener(null);
    btnAddMailView = null;
    layoutPostMessageSettingView.setOnClickListener(null);
    layoutPostMessageSettingView = null;
    btnUpdateEmailView.setOnClickListener(null);
    btnUpdateEmailView = null;
    layoutSettingMailMeetingView.setOnClickListener(null);
    layoutSettingMailMeetingView = null;

    // Superclass cleanup runs last, after this class's fields and listeners are gone.
    super.unbind();
  }
}
