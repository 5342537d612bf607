/*
 * Wires three clickable rows in the given root view to the fragment's setting handlers and
 * detaches them again. The constructor looks up each row, which must exist, keeps it in a field
 * and installs a debounced listener that forwards the click to the target. unbind reverses this,
 * so a binding may be unbound only once and only after construction.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SettingMeetingRuleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingMeetingRuleFragment target;

  private View viewSettingTime;

  private View viewSettingRequestMeeting;

  private View viewSettingUserBlock;

  @UiThread
  public SettingMeetingRuleFragment_ViewBinding(final SettingMeetingRuleFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, naming the handler method in its
    // message, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.setting_time, "method 'onClickSettingTime'");
    viewSettingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSettingTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_request_meeting, "method 'onClickSettingRequestMeeting'");
    viewSettingRequestMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSettingRequestMeeting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_block, "method 'onClickSettingUserBlock'");
    viewSettingUserBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSettingUserBlock();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and fails fast instead of touching the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSettingTime.setOnClickListener(null);
    viewSettingTime = null;
    viewSettingRequestMeeting.setOnClickListener(null);
    viewSettingRequestMeeting = null;
    viewSettingUserBlock.setOnClickListener(null);
    viewSettingUserBlock = null;

    super.unbind();
  }
}
