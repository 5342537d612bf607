/*
 * Binds the terms screen's checkbox image, checkbox text and terms text onto the fragment. Taps on
 * the ll_checkbox view go to onClickTextCheckbox. unbind clears the fields and the listener once.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class TermsOfServiceFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TermsOfServiceFragment target;

    private View viewCheckbox;

    @UiThread
    public TermsOfServiceFragment_ViewBinding(final TermsOfServiceFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.imageCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'imageCheckBox'", AppCompatImageView.class);
        // btnCheckBox is bound as a TextView field only; the click handler sits on the separate
        // ll_checkbox view.
        target.btnCheckBox = Utils.findRequiredViewAsType(source, R.id.btn_check_box, "field 'btnCheckBox'", TextView.class);
        target.tvTermService = Utils.findRequiredViewAsType(source, R.id.tv_term_service, "field 'tvTermService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_checkbox, "method 'onClickTextCheckbox'");
        viewCheckbox = view;
        // Debouncing keeps a quick double tap from calling onClickTextCheckbox twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickTextCheckbox();
            }
        });
    }

    @Override
    public void unbind() {
        TermsOfServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.imageCheckBox = null;
        target.btnCheckBox = null;
        target.tvTermService = null;

        // Detaching before nulling stops a late tap from reaching a fragment with cleared fields.
        viewCheckbox.setOnClickListener(null);
        viewCheckbox = null;

        super.unbind();
    }
}
