/*
 * Routes clicks on two buttons of a SendSurveyAboutListMrFragment to the fragment's
 * onClickSurvey(View), passing the tapped button. It sets no fields on the fragment. The two
 * button views are kept here only so that unbind can remove their listeners before calling the
 * base unbind.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SendSurveyAboutListMrFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SendSurveyAboutListMrFragment target;

  private View specialistsToWaitButton;

  private View thisOkButton;

  @UiThread
  public SendSurveyAboutListMrFragment_ViewBinding(final SendSurveyAboutListMrFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names only the method because this view is not stored on the fragment; a
    // missing id makes construction throw.
    view = Utils.findRequiredView(source, R.id.btn_specialists_to_wait, "method 'onClickSurvey'");
    specialistsToWaitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both buttons share this handler, so onClickSurvey can tell them apart only from the view
        // argument.
        target.onClickSurvey(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_this_ok, "method 'onClickSurvey'");
    thisOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSurvey(view);
      }
    });
  }

  @Override
  public void unbind() {
    SendSurveyAboutListMrFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Reached only once: target was set to null above, so a repeat call throws before it touches
    // the button fields, which are null by then.
    specialistsToWaitButton.setOnClickListener(null);
    specialistsToWaitButton = null;
    thisOkButton.setOnClickListener(null);
    thisOkButton = null;

    super.unbind();
  }
}
