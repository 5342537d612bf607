/*
 * Binds a question row. The constructor finds the answer-later and delete buttons, the question
 * and answer fields and the separator by id, and writes them into the holder. unbind only drops
 * the held holder.
 */
package jp.syvemex.app.presentation.adapter.meeting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds a question row of the meeting report (a doctor's question and its answer); all views are required.
 */
public final class QuestionFromDrAdapter$QuestionFromDrViewHolder_ViewBinding implements Unbinder {
  private QuestionFromDrAdapter.QuestionFromDrViewHolder target;

  @UiThread
  public QuestionFromDrAdapter$QuestionFromDrViewHolder_ViewBinding(QuestionFromDrAdapter.QuestionFromDrViewHolder target, View source) {
    this.target = target;

    target.btnAnswerLater = Utils.findRequiredViewAsType(source, R.id.btn_answer_later, "field 'btnAnswerLater'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.editAnswer = Utils.findRequiredViewAsType(source, R.id.edit_answer, "field 'editAnswer'", EditText.class);
    target.editQuestion = Utils.findRequiredViewAsType(source, R.id.edit_question, "field 'editQuestion'", EditText.class);
    // findRequiredView only checks that the id is present, since the separator is kept as a plain
    // View.
    target.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
