/*
 * Looks up the date/time dialog's title and six wheel pickers in an inflated view tree and stores
 * them on the dialog, then wires its positive and negative buttons to one click handler. unbind
 * reverses this once, clearing the fields and detaching both listeners.
 */
package jp.syvemex.app.presentation.widget.timepicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import jp.syvemex.app.R;

public final class SelectDateTimeDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private SelectDateTimeDialog target;

    private View viewPositive;

    private View viewNegative;

    @UiThread
    public SelectDateTimeDialog_ViewBinding(final SelectDateTimeDialog target, View source) {
        this.target = target;

        View view;
        // Optional lookups leave a field null when the layout lacks that id, so the dialog must
        // cope with any of these being absent.
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.pickerYear = Utils.findOptionalViewAsType(source, R.id.year, "field 'pickerYear'", WheelPicker.class);
        target.pickerMonth = Utils.findOptionalViewAsType(source, R.id.month, "field 'pickerMonth'", WheelPicker.class);
        target.pickerDay = Utils.findOptionalViewAsType(source, R.id.day, "field 'pickerDay'", WheelPicker.class);
        target.pickerDate = Utils.findOptionalViewAsType(source, R.id.date, "field 'pickerDate'", WheelPicker.class);
        target.pickerHour = Utils.findOptionalViewAsType(source, R.id.hour, "field 'pickerHour'", WheelPicker.class);
        target.pickerMinus = Utils.findOptionalViewAsType(source, R.id.minus, "field 'pickerMinus'", WheelPicker.class);
        // Required lookup throws if the id is missing; the view is kept so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.positive, "method 'onButtonDialogClicked'");
        viewPositive = view;
        // Both buttons route to the same handler, which must tell them apart by the view passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonDialogClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.negative, "method 'onButtonDialogClicked'");
        viewNegative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonDialogClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectDateTimeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.pickerYear = null;
        target.pickerMonth = null;
        target.pickerDay = null;
        target.pickerDate = null;
        target.pickerHour = null;
        target.pickerMinus = null;

        // Detaching the listeners stops the buttons from keeping the dialog reachable through the
        // target each listener captures.
        viewPositive.setOnClickListener(null);
        viewPositive = null;
        viewNegative.setOnClickListener(null);
        viewNegative = null;
    }
}
