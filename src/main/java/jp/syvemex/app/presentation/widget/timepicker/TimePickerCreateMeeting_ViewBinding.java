/*
 * Binds five required wheel pickers onto the view: start hour, start minute, end hour, end minute
 * and peopleMeeting. Construction throws if any id is missing or its view is not a WheelPicker. No
 * buttons or listeners are bound here, and unbind can run once and nulls all five fields.
 */
package jp.syvemex.app.presentation.widget.timepicker;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import jp.syvemex.app.R;

public final class TimePickerCreateMeeting_ViewBinding implements Unbinder {
    private TimePickerCreateMeeting target;

    @UiThread
    public TimePickerCreateMeeting_ViewBinding(TimePickerCreateMeeting target, View source) {
        this.target = target;

        target.startHour = Utils.findRequiredViewAsType(source, R.id.start_hour, "field 'startHour'", WheelPicker.class);
        target.startMinute = Utils.findRequiredViewAsType(source, R.id.start_minute, "field 'startMinute'", WheelPicker.class);
        target.endHour = Utils.findRequiredViewAsType(source, R.id.end_hour, "field 'endHour'", WheelPicker.class);
        target.endMinute = Utils.findRequiredViewAsType(source, R.id.end_minute, "field 'endMinute'", WheelPicker.class);
        target.peopleMeeting = Utils.findRequiredViewAsType(source, R.id.people_meeting, "field 'peopleMeeting'", WheelPicker.class);
    }

    @Override
    public void unbind() {
        TimePickerCreateMeeting target = this.target;
        // The nulled target field makes a repeated unbind fail fast instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the view's references to its pickers after teardown.
        target.startHour = null;
        target.startMinute = null;
        target.endHour = null;
        target.endMinute = null;
        target.peopleMeeting = null;
    }
}
