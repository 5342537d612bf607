/*
 * Fills the start/end time dialog's title, its start hour, start minute, end hour and end minute
 * wheel pickers, and both buttons from an inflated view, and clears them all on unbind. Every
 * lookup is required, so the constructor throws if any id is absent or a typed view has the wrong
 * class. No listeners are set here; the buttons are only stored as plain views.
 */
package jp.syvemex.app.presentation.widget.timepicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import jp.syvemex.app.R;

public final class StartEndTimePickerDialogFragment_ViewBinding implements Unbinder {
    private StartEndTimePickerDialogFragment target;

    @UiThread
    public StartEndTimePickerDialogFragment_ViewBinding(StartEndTimePickerDialogFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.hourStart = Utils.findRequiredViewAsType(source, R.id.hour_start, "field 'hourStart'", WheelPicker.class);
        target.minuteStart = Utils.findRequiredViewAsType(source, R.id.minute_start, "field 'minuteStart'", WheelPicker.class);
        target.hourEnd = Utils.findRequiredViewAsType(source, R.id.hour_end, "field 'hourEnd'", WheelPicker.class);
        target.minuteEnd = Utils.findRequiredViewAsType(source, R.id.minute_end, "field 'minuteEnd'", WheelPicker.class);
        target.positive = Utils.findRequiredView(source, R.id.positive, "field 'positive'");
        target.negative = Utils.findRequiredView(source, R.id.negative, "field 'negative'");
    }

    @Override
    public void unbind() {
        StartEndTimePickerDialogFragment target = this.target;
        // unbind is single-use: a second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to its views.
        target.tvTitle = null;
        target.hourStart = null;
        target.minuteStart = null;
        target.hourEnd = null;
        target.minuteEnd = null;
        target.positive = null;
        target.negative = null;
    }
}
