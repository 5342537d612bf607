/*
 * Binds one optional button onto the reaction search fragment and clears it in unbind.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ReactionSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReactionSearchFragment target;

    @UiThread
    public ReactionSearchFragment_ViewBinding(ReactionSearchFragment target, View source) {
        super(target, source);

        this.target = target;

        // This is an optional lookup, so btnOpenBrowser is null when the layout has no
        // btn_open_browser, and the fragment must check it before use.
        target.btnOpenBrowser = Utils.findOptionalViewAsType(source, R.id.btn_open_browser, "field 'btnOpenBrowser'", Button.class);
    }

    @Override
    public void unbind() {
        ReactionSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.btnOpenBrowser = null;

        super.unbind();
    }
}
