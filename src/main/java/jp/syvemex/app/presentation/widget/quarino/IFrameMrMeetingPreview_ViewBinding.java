/*
 * ButterKnife-style binder that looks up views inside the source view by id and assigns them to
 * fields of an IFrameMrMeetingPreview, then clears them in unbind. wvContainer and tvSlideName use
 * the optional lookup and stay null if the layout lacks their ids. The other five fields are
 * required, so a missing id makes construction fail.
 */
package jp.syvemex.app.presentation.widget.quarino;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class IFrameMrMeetingPreview_ViewBinding implements Unbinder {
  private IFrameMrMeetingPreview target;

  @UiThread
  public IFrameMrMeetingPreview_ViewBinding(IFrameMrMeetingPreview target, View source) {
    this.target = target;

    target.wvContainer = Utils.findOptionalViewAsType(source, R.id.wvContainer, "field 'wvContainer'", LinearLayout.class);
    target.pb_loading_iframe = Utils.findRequiredViewAsType(source, R.id.pb_loading_iframe, "field 'pb_loading_iframe'", ProgressBar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvSlideName = Utils.findOptionalViewAsType(source, R.id.tv_slide_name, "field 'tvSlideName'", TextView.class);
    target.tvInvalidEmbed = Utils.findRequiredViewAsType(source, R.id.tvInvalidEmbed, "field 'tvInvalidEmbed'", TextView.class);
    target.imgThumbNail = Utils.findRequiredViewAsType(source, R.id.img_thumb_nail, "field 'imgThumbNail'", ImageView.class);
    target.lnThumbNail = Utils.findRequiredViewAsType(source, R.id.ln_thumb_nail, "field 'lnThumbNail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IFrameMrMeetingPreview target = this.target;
    // Only one unbind per binding is allowed; nulling target first makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContainer = null;
    target.pb_loading_iframe = null;
    target.tvCompanyName = null;
    target.tvSlideName = null;
    target.tvInvalidEmbed = null;
    target.imgThumbNail = null;
    target.lnThumbNail = null;
  }
}
