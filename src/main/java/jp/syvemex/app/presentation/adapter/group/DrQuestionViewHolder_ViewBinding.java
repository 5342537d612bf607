/*
 * Binds a question text view and an answer text view from a holder's item view, then nulls both on
 * unbind; the stored target doubles as a guard, so unbind works only once.
 */
package jp.syvemex.app.presentation.adapter.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrQuestionViewHolder_ViewBinding implements Unbinder {
    private DrQuestionViewHolder target;

    @UiThread
    public DrQuestionViewHolder_ViewBinding(DrQuestionViewHolder target, View source) {
        this.target = target;

        // Both lookups are optional: an absent id leaves that field null without raising an error.
        target.tvQuestion = Utils.findOptionalViewAsType(
                source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findOptionalViewAsType(
                source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    }

    @Override
    public void unbind() {
        DrQuestionViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvQuestion = null;
        target.tvAnswer = null;
    }
}
