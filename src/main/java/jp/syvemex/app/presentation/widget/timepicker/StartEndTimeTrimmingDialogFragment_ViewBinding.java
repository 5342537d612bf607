/*
 * Binds the trimming dialog's title, start and end time wheel pickers and its two buttons as
 * required views, so a layout missing any of these ids fails at construction. The buttons are
 * stored without listeners. unbind may be called once and nulls every bound field.
 */
package jp.syvemex.app.presentation.widget.timepicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import jp.syvemex.app.R;

public final class StartEndTimeTrimmingDialogFragment_ViewBinding implements Unbinder {
    private StartEndTimeTrimmingDialogFragment target;

    @UiThread
    public StartEndTimeTrimmingDialogFragment_ViewBinding(StartEndTimeTrimmingDialogFragment target,
            View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", WheelPicker.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", WheelPicker.class);
        // Untyped lookup: positive and negative are stored as plain View, so any view class with
        // that id is accepted.
        target.positive = Utils.findRequiredView(source, R.id.positive, "field 'positive'");
        target.negative = Utils.findRequiredView(source, R.id.negative, "field 'negative'");
    }

    @Override
    public void unbind() {
        StartEndTimeTrimmingDialogFragment target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.startTime = null;
        target.endTime = null;
        target.positive = null;
        target.negative = null;
    }
}
