/*
 * Binds TextAIInputDialog's views and click handlers. It implements Unbinder directly instead of
 * extending the fragment base binding, so unbind has no parent step. Most content views are looked
 * up optionally, through findOptionalViewAsType or raw findViewById, and are null in layouts that
 * lack them. All seven clickable buttons are required. The buttons come in pairs for onSendPrompt,
 * onClickCopyButton and onClickExportButton, plus one close button. The copy and export handlers
 * receive the clicked view, which is the only thing that tells the inside button from the outside
 * one.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.richtext.CustomWebView;

public final class TextAIInputDialog_ViewBinding implements Unbinder {
  private TextAIInputDialog target;

  private View sendPromptView;

  private View copyInsideView;

  private View copyOutsideView;

  private View sendPromptAgainView;

  private View exportInsideView;

  private View exportOutsideView;

  private View closeView;

  @UiThread
  public TextAIInputDialog_ViewBinding(final TextAIInputDialog target, View source) {
    this.target = target;

    // If the id is absent these fields become null, so dialog code must null-check edtInput,
    // wvContent and tvGeminiAnswer.
    target.edtInput = Utils.findOptionalViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    target.wvContent = Utils.findOptionalViewAsType(source, R.id.wv_content, "field 'wvContent'", CustomWebView.class);
    target.tvGeminiAnswer = Utils.findOptionalViewAsType(source, R.id.tvGeminiAnswer, "field 'tvGeminiAnswer'", TextView.class);
    // One lookup fills both the dialog's btnSendPrompt field and the private sendPromptView. No
    // cast is made, so the field holds a plain View.
    View view = Utils.findRequiredView(source, R.id.btnSendPrompt, "method 'onSendPrompt'");
    target.btnSendPrompt = view;
    sendPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendPrompt();
      }
    });
    // Raw findViewById performs no type check and never fails: a missing id simply leaves
    // layoutBottomInside null.
    target.layoutBottomInside = source.findViewById(R.id.layoutBottomInside);
    view = Utils.findRequiredView(source, R.id.btnCopyGeminiContentInside, "method 'onClickCopyButton'");
    target.btnCopyGeminiContentInside = view;
    copyInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is passed on so onClickCopyButton can see which of the two copy buttons
        // fired.
        target.onClickCopyButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCopyGeminiContentOutside, "method 'onClickCopyButton'");
    target.btnCopyGeminiContentOutside = view;
    copyOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCopyButton(clickedView);
      }
    });
    target.layoutInputExtension = source.findViewById(R.id.layoutInputExtension);
    target.layoutInputAgain = source.findViewById(R.id.layoutInputAgain);
    target.layoutWaiting = source.findViewById(R.id.layoutWaiting);
    view = Utils.findRequiredView(source, R.id.btnSendPromptAgain, "method 'onSendPrompt'");
    // castView throws IllegalStateException if this view is not an ImageButton. The uncast
    // reference is the same object, and it is the one that gets the listener.
    target.btnSendPromptAgain = Utils.castView(view, R.id.btnSendPromptAgain, "field 'btnSendPromptAgain'", ImageButton.class);
    sendPromptAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This is the same handler as the first send button, so both buttons trigger onSendPrompt.
        target.onSendPrompt();
      }
    });
    target.layoutBottomOutside = source.findViewById(R.id.layoutBottomOutside);
    target.edtGeminiAsk = Utils.findOptionalViewAsType(source, R.id.edtGeminiAsk, "field 'edtGeminiAsk'", EditText.class);
    target.scvContent = Utils.findOptionalViewAsType(source, R.id.scvContent, "field 'scvContent'", NestedScrollView.class);
    // The export buttons are not stored on the dialog. Only the private fields keep them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnExportGeminiContentInside, "method 'onClickExportButton'");
    exportInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickExportButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExportGeminiContentOutside, "method 'onClickExportButton'");
    exportOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickExportButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onCloseBtn'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The close button is required like the other buttons, so a layout without btnClose cannot
        // be bound.
        target.onCloseBtn();
      }
    });
  }

  @Override
  public void unbind() {
    TextAIInputDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a second unbind throws at the check above.
    this.target = null;

    target.edtInput = null;
    target.wvContent = null;
    target.tvGeminiAnswer = null;
    target.btnSendPrompt = null;
    target.layoutBottomInside = null;
    target.btnCopyGeminiContentInside = null;
    target.btnCopyGeminiContentOutside = null;
    target.layoutInputExtension = null;
    target.layoutInputAgain = null;
    target.layoutWaiting = null;
    target.btnSendPromptAgain = null;
    target.layoutBottomOutside = null;
    target.edtGeminiAsk = null;
    target.scvContent = null;

    // Listeners are detached only from the seven clickable views; the layout fields above were
    // just nulled. No parent unbind follows, because this binding has no parent binding.
    sendPromptView.setOnClickListener(null);
    sendPromptView = null;
    copyInsideView.setOnClickListener(null);
    copyInsideView = null;
    copyOutsideView.setOnClickListener(null);
    copyOutsideView = null;
    sendPromptAgainView.setOnClickListener(null);
    sendPromptAgainView = null;
    exportInsideView.setOnClickListener(null);
    exportInsideView = null;
    exportOutsideView.setOnClickListener(null);
    exportOutsideView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
