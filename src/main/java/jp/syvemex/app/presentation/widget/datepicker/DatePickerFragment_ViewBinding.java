/*
 * ButterKnife binding for DatePickerFragment. The constructor looks up the month grid inside
 * source and stores it in the fragment, then reads two colours through the source view's context
 * into the fragment's int fields. unbind only drops this binding's reference to the fragment.
 */
package jp.syvemex.app.presentation.widget.datepicker;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds the day grid of one date-picker page and the Sunday (red) and Saturday (blue) colours.
 */
public final class DatePickerFragment_ViewBinding implements Unbinder {
    private DatePickerFragment target;

    @UiThread
    public DatePickerFragment_ViewBinding(DatePickerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source holds no rvMonth view of type RecyclerView, so
        // the layout must contain one.
        target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rvMonth, "field 'rvMonth'", RecyclerView.class);

        Context context = source.getContext();
        target.colorRed = ContextCompat.getColor(context, R.color.F009);
        target.colorBlue = ContextCompat.getColor(context, R.color.E045);
    }

    @Override
    public void unbind() {
        DatePickerFragment target = this.target;
        // Because the first unbind clears target, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
