/*
 * Attaches the QR code screen's views to fields on its fragment and sends taps on two views to the
 * fragment's send-mail and back handlers. It undoes all of this on unbind. Each lookup searches
 * the source view by id and is required, so a layout missing any of these ids throws
 * IllegalStateException during construction. The constructor runs on the UI thread, and unbind may
 * run only once after it.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class QRCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by the first unbind; that null is what makes a second unbind throw.
   */
  private QRCodeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own field is cleared
   * separately.
   */
  private View viewSendMail;

  private View viewClose;

  @UiThread
  public QRCodeFragment_ViewBinding(final QRCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'qrCodeView'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_scan_notice, "field 'tvNotice'", TextView.class);
    // This view is found once and used twice: as the ivSendMail field and as the click source. The
    // description names both uses so a missing-id error reports both.
    view = Utils.findRequiredView(source, R.id.ivSendMail, "field 'ivSendMail' and method 'onClickSendMail'");
    target.ivSendMail = Utils.castView(view, R.id.ivSendMail, "field 'ivSendMail'", ImageView.class);
    viewSendMail = view;
    // The anonymous listener captures target, so it must be detached in unbind or the view would
    // keep the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickBack'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeView = null;
    target.tvNotice = null;
    target.ivSendMail = null;

    // Listeners are removed after the fields are nulled, and the base bindings are released last.
    viewSendMail.setOnClickListener(null);
    viewSendMail = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
