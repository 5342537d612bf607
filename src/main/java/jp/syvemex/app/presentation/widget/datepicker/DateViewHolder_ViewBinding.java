/*
 * ButterKnife binding for DateViewHolder. The constructor puts the cell's tvText view and the
 * colorPrimary colour, read through the source view's context, into the holder's fields. unbind
 * only clears this binding's reference to the holder.
 */
package jp.syvemex.app.presentation.widget.datepicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds the day text of one date-picker cell and the primary colour that weekdays are drawn in.
 */
public final class DateViewHolder_ViewBinding implements Unbinder {
    private DateViewHolder target;

    @UiThread
    public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
    }

    @Override
    public void unbind() {
        DateViewHolder target = this.target;
        // Because the first unbind clears target, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
