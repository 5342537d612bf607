/*
 * Binds the URL list's RecyclerView onto the fragment and nulls it in unbind; a second unbind
 * throws IllegalStateException.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class UrlFragment_ViewBinding extends BaseFragment_ViewBinding {
    private UrlFragment target;

    @UiThread
    public UrlFragment_ViewBinding(UrlFragment target, View source) {
        super(target, source);

        this.target = target;

        // rcv_urls must exist and be a RecyclerView, otherwise the constructor throws.
        target.rcvUrls = Utils.findRequiredViewAsType(source, R.id.rcv_urls, "field 'rcvUrls'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UrlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.rcvUrls = null;

        super.unbind();
    }
}
