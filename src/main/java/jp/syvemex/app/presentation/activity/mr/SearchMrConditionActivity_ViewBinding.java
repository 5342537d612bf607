/*
 * Sets an activity's background view from a given root view and clears that reference on unbind; a
 * second unbind throws IllegalStateException.
 */
package jp.syvemex.app.presentation.activity.mr;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import jp.syvemex.app.R;

public final class SearchMrConditionActivity_ViewBinding implements Unbinder {
    private SearchMrConditionActivity target;

    @UiThread
    public SearchMrConditionActivity_ViewBinding(SearchMrConditionActivity target, View source) {
        this.target = target;

        // Plain findViewById, so a missing id yields null with no error and no type check.
        target.viewBackground = source.findViewById(R.id.viewBackground);
    }

    @Override
    public void unbind() {
        SearchMrConditionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewBackground = null;
    }
}
