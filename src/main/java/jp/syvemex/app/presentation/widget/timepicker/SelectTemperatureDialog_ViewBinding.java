/*
 * Binds the temperature dialog's single wheel picker and wires its positive and negative buttons
 * to one shared click handler; unbind reverses this and may run only once.
 */
package jp.syvemex.app.presentation.widget.timepicker;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import jp.syvemex.app.R;

public final class SelectTemperatureDialog_ViewBinding implements Unbinder {
    private SelectTemperatureDialog target;

    private View viewPositive;

    private View viewNegative;

    @UiThread
    public SelectTemperatureDialog_ViewBinding(final SelectTemperatureDialog target, View source) {
        this.target = target;

        View view;
        // Optional lookup: the field stays null when the layout has no such id, so the dialog must
        // check it before use.
        target.listTemperature = Utils.findOptionalViewAsType(source, R.id.list_temperature, "field 'listTemperature'", WheelPicker.class);
        // Required lookup throws when the button is missing; the view is kept so unbind can remove
        // its listener later.
        view = Utils.findRequiredView(source, R.id.positive, "method 'onButtonDialogClicked'");
        viewPositive = view;
        // The debounced listener forwards the clicked view, so the handler tells positive from
        // negative by that view.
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
        SelectTemperatureDialog target = this.target;
        // Guards against a second unbind after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listTemperature = null;

        viewPositive.setOnClickListener(null);
        viewPositive = null;
        viewNegative.setOnClickListener(null);
        viewNegative = null;
    }
}
