/*
 * Binds the QR display screen: the QR image view and the close button become fragment fields. The
 * send-mail icon calls onClickSendMail through a debouncing listener, and unbind reverses all of
 * this once.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class QRCodeHandlingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private QRCodeHandlingFragment target;

    private View viewSendMail;

    @UiThread
    public QRCodeHandlingFragment_ViewBinding(final QRCodeHandlingFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'qrCodeView'", AppCompatImageView.class);
        // btnClose is only looked up here; this class attaches no listener to it.
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivSendMail, "method 'onClickSendMail'");
        viewSendMail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickSendMail();
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeHandlingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.qrCodeView = null;
        target.btnClose = null;

        // Detaching before dropping the reference stops the icon from calling a fragment whose
        // views are gone.
        viewSendMail.setOnClickListener(null);
        viewSendMail = null;

        super.unbind();
    }
}
