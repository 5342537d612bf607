/*
 * Extends the shared notification binding with a required content text and up to three optional
 * images. It keeps its own typed reference to the same holder so it can reach the subclass fields.
 * Construction runs the base lookups first; unbind clears these four fields and then lets the base
 * clear the shared ones.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class NotificationViewHolder_ViewBinding extends BaseNotificationViewHolder_ViewBinding {
    private NotificationViewHolder holder;

    @UiThread
    public NotificationViewHolder_ViewBinding(NotificationViewHolder holder, View source) {
        super(holder, source);
        this.holder = holder;

        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Any of the three images may be absent, leaving its field null, so layouts with fewer
        // image slots still bind.
        holder.ivImage1 = Utils.findOptionalViewAsType(source, R.id.iv_image_1, "field 'ivImage1'", ImageView.class);
        holder.ivImage2 = Utils.findOptionalViewAsType(source, R.id.iv_image_2, "field 'ivImage2'", ImageView.class);
        holder.ivImage3 = Utils.findOptionalViewAsType(source, R.id.iv_image_3, "field 'ivImage3'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvContent = null;
        holder.ivImage1 = null;
        holder.ivImage2 = null;
        holder.ivImage3 = null;

        // Called last, as @CallSuper on the base requires; it resets the title, time and unseen
        // marker and the base's own holder reference.
        super.unbind();
    }
}
