/*
 * Adds a required WebView for the content and up to three optional images on top of the shared
 * notification views. It holds its own typed holder reference alongside the base's. Unbind clears
 * these four fields before the base clears its three.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class NotificationWebViewViewHolder_ViewBinding extends BaseNotificationViewHolder_ViewBinding {
    private NotificationWebViewViewHolder holder;

    @UiThread
    public NotificationWebViewViewHolder_ViewBinding(NotificationWebViewViewHolder holder, View source) {
        super(holder, source);
        this.holder = holder;

        // A layout without a WebView under wvContent makes construction throw
        // IllegalStateException, after the base views were already assigned.
        holder.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
        holder.ivImage1 = Utils.findOptionalViewAsType(source, R.id.iv_image_1, "field 'ivImage1'", ImageView.class);
        holder.ivImage2 = Utils.findOptionalViewAsType(source, R.id.iv_image_2, "field 'ivImage2'", ImageView.class);
        holder.ivImage3 = Utils.findOptionalViewAsType(source, R.id.iv_image_3, "field 'ivImage3'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationWebViewViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.wvContent = null;
        holder.ivImage1 = null;
        holder.ivImage2 = null;
        holder.ivImage3 = null;

        // The base unbind must follow, as @CallSuper requires; a second unbind never reaches it,
        // because this class's null check throws first.
        super.unbind();
    }
}
