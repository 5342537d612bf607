/*
 * Binds the time dialog's title, hour and minute wheel pickers and positive and negative buttons,
 * all required, so the constructor throws if the layout lacks any of these ids. The buttons are
 * stored as plain views with no listeners attached here; unbind nulls every field and may be
 * called only once.
 */
package jp.syvemex.app.presentation.widget.timepicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import jp.syvemex.app.R;

public final class TimePickerDialogFragment_ViewBinding implements Unbinder {
    private TimePickerDialogFragment target;

    @UiThread
    public TimePickerDialogFragment_ViewBinding(TimePickerDialogFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", WheelPicker.class);
        target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", WheelPicker.class);
        // The buttons use an untyped lookup, so any view class with these ids is accepted.
        target.positive = Utils.findRequiredView(source, R.id.positive, "field 'positive'");
        target.negative = Utils.findRequiredView(source, R.id.negative, "field 'negative'");
    }

    @Override
    public void unbind() {
        TimePickerDialogFragment target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.hour = null;
        target.minute = null;
        target.positive = null;
        target.negative = null;
    }
}
