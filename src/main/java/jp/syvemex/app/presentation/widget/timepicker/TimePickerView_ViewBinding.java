/*
 * Binds mHour and mMinute, both required WheelPickers, onto the time picker view and nulls them on
 * unbind.
 */
package jp.syvemex.app.presentation.widget.timepicker;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import jp.syvemex.app.R;

public final class TimePickerView_ViewBinding implements Unbinder {
    private TimePickerView target;

    @UiThread
    public TimePickerView_ViewBinding(TimePickerView target, View source) {
        this.target = target;

        // Throws during construction when the id is missing or the view is not a WheelPicker.
        target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", WheelPicker.class);
        target.mMinute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'mMinute'", WheelPicker.class);
    }

    @Override
    public void unbind() {
        TimePickerView target = this.target;
        // A repeated unbind fails here since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHour = null;
        target.mMinute = null;
    }
}
