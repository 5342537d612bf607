/*
 * Binds three text views of an event log row (content, time and type) from the item view. unbind
 * clears them and throws if the bindings were already cleared.
 */
package jp.syvemex.app.presentation.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class EventLogHolder_ViewBinding implements Unbinder {
    private EventLogHolder target;

    @UiThread
    public EventLogHolder_ViewBinding(EventLogHolder target, View source) {
        this.target = target;

        // All three lookups are optional, so a layout missing any of these ids leaves just that
        // field null and binding still completes.
        target.tvContent = Utils.findOptionalViewAsType(
                source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findOptionalViewAsType(
                source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findOptionalViewAsType(
                source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    public void unbind() {
        EventLogHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContent = null;
        target.tvTime = null;
        target.tvType = null;
    }
}
