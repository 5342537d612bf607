/*
 * Binds SettingGroupNotificationFragment's notification settings: it fills the fragment's switch,
 * ring-mode rows and four sound check marks from the layout, and wires the four sound rows to
 * choseSound01 through choseSound04. Each row is also kept in its own private View field so that
 * unbind can detach its listener. The anonymous listeners capture the fragment, so detaching them
 * removes the link from the views back to it. All fourteen lookups are required: any missing id or
 * wrong view type aborts construction with IllegalStateException.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SettingGroupNotificationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingGroupNotificationFragment target;

  /**
   * Row views are kept only so unbind can remove their click listeners. The fragment never
   * receives a reference to them.
   */
  private View sound01View;

  private View sound02View;

  private View sound03View;

  private View sound04View;

  @UiThread
  public SettingGroupNotificationFragment_ViewBinding(final SettingGroupNotificationFragment target, View source) {
    super(target, source);
    this.target = target;

    target.scNotify = Utils.findRequiredViewAsType(source, R.id.switch_ring_notify, "field 'scNotify'", SwitchCompat.class);
    target.ringLayout = Utils.findRequiredViewAsType(source, R.id.layout_ring_status, "field 'ringLayout'", LinearLayout.class);
    target.ivRingTo = Utils.findRequiredViewAsType(source, R.id.ic_check_ring_to, "field 'ivRingTo'", AppCompatImageView.class);
    target.ivRingAll = Utils.findRequiredViewAsType(source, R.id.ic_check_ring_all, "field 'ivRingAll'", AppCompatImageView.class);
    target.rlRingTo = Utils.findRequiredViewAsType(source, R.id.layout_ring_to, "field 'rlRingTo'", RelativeLayout.class);
    target.rlRingAll = Utils.findRequiredViewAsType(source, R.id.layout_ring_all, "field 'rlRingAll'", RelativeLayout.class);
    // The check-mark images ivCheckSound01 to ivCheckSound04 are separate views from the clickable
    // rows sound01 to sound04 bound below. This binding links them only by their matching number.
    target.ivCheckSound01 = Utils.findRequiredViewAsType(source, R.id.checkSound01, "field 'ivCheckSound01'", AppCompatImageView.class);
    target.ivCheckSound02 = Utils.findRequiredViewAsType(source, R.id.checkSound02, "field 'ivCheckSound02'", AppCompatImageView.class);
    target.ivCheckSound03 = Utils.findRequiredViewAsType(source, R.id.checkSound03, "field 'ivCheckSound03'", AppCompatImageView.class);
    target.ivCheckSound04 = Utils.findRequiredViewAsType(source, R.id.checkSound04, "field 'ivCheckSound04'", AppCompatImageView.class);
    sound01View = Utils.findRequiredView(source, R.id.sound01, "method 'choseSound01'");
    // DebouncingOnClickListener ignores a further click that arrives before its re-enable, posted
    // to the main thread, has run. A fast double tap therefore calls choseSound01 only once.
    sound01View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choseSound01();
      }
    });
    sound02View = Utils.findRequiredView(source, R.id.sound02, "method 'choseSound02'");
    sound02View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choseSound02();
      }
    });
    sound03View = Utils.findRequiredView(source, R.id.sound03, "method 'choseSound03'");
    sound03View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choseSound03();
      }
    });
    sound04View = Utils.findRequiredView(source, R.id.sound04, "method 'choseSound04'");
    sound04View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choseSound04();
      }
    });
  }

  @Override
  public void unbind() {
    SettingGroupNotificationFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before any other step, so a repeated unbind fails at the check above.
    this.target = null;

    target.scNotify = null;
    target.ringLayout = null;
    target.ivRingTo = null;
    target.ivRingAll = null;
    target.rlRingTo = null;
    target.rlRingAll = null;
    target.ivCheckSound01 = null;
    target.ivCheckSound02 = null;
    target.ivCheckSound03 = null;
    target.ivCheckSound04 = null;

    // Clearing the listener drops the view's reference to the anonymous listener and so to the
    // fragment. Only then is the row field released.
    sound01View.setOnClickListener(null);
    sound01View = null;
    sound02View.setOnClickListener(null);
    sound02View = null;
    sound03View.setOnClickListener(null);
    sound03View = null;
    sound04View.setOnClickListener(null);
    sound04View = null;

    // The parent binding is unbound last, after every field and listener here is cleared.
    super.unbind();
  }
}
