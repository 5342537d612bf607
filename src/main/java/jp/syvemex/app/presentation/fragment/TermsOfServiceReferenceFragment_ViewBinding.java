/*
 * Binds the single terms text view onto the fragment and clears it in unbind; no clicks are wired.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class TermsOfServiceReferenceFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TermsOfServiceReferenceFragment target;

    @UiThread
    public TermsOfServiceReferenceFragment_ViewBinding(TermsOfServiceReferenceFragment target, View source) {
        super(target, source);

        this.target = target;

        // This is a required lookup: a layout without tv_term_service, or with a non-TextView
        // under that id, throws IllegalStateException at bind time.
        target.tvTermService = Utils.findRequiredViewAsType(source, R.id.tv_term_service, "field 'tvTermService'", TextView.class);
    }

    @Override
    public void unbind() {
        TermsOfServiceReferenceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvTermService = null;

        super.unbind();
    }
}
