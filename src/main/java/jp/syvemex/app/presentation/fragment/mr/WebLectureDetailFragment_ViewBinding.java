/*
 * Binds the detail screen of a web lecture fragment: sixteen display views, all optional, and four
 * action buttons that must exist. Each button is cast to Button, stored on the target and in a
 * private field, and given a debounced listener that forwards to the target's handler for that
 * button. unbind nulls all twenty target fields, detaches the four listeners through the private
 * fields, then calls the parent unbind, and it throws if the binding was already cleared.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class WebLectureDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WebLectureDetailFragment target;

  private View viewSendMail;

  private View viewAddCalendar;

  private View viewApplyCancel;

  private View viewShowInterested;

  @UiThread
  public WebLectureDetailFragment_ViewBinding(final WebLectureDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id leaves the field null rather than throwing, so the fragment must check each of
    // these before setting text or visibility.
    target.tvTimeValue = Utils.findOptionalViewAsType(source, R.id.tv_time_value, "field 'tvTimeValue'", TextView.class);
    target.tvFieldValue = Utils.findOptionalViewAsType(source, R.id.tv_field_value, "field 'tvFieldValue'", TextView.class);
    target.tvTypeValue = Utils.findOptionalViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    target.tvPrefecture = Utils.findOptionalViewAsType(source, R.id.tv_prefecture, "field 'tvPrefecture'", TextView.class);
    target.tvLocationName = Utils.findOptionalViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvContentValue = Utils.findOptionalViewAsType(source, R.id.tv_content_value, "field 'tvContentValue'", TextView.class);
    target.tvSpeakerValue = Utils.findOptionalViewAsType(source, R.id.tv_speaker_value, "field 'tvSpeakerValue'", TextView.class);
    target.tvChairmanValue = Utils.findOptionalViewAsType(source, R.id.tv_chairman_value, "field 'tvChairmanValue'", TextView.class);
    target.tvProductValue = Utils.findOptionalViewAsType(source, R.id.tv_product_value, "field 'tvProductValue'", TextView.class);
    target.tvHostValue = Utils.findOptionalViewAsType(source, R.id.tv_host_value, "field 'tvHostValue'", TextView.class);
    target.tvDocumentTitle = Utils.findOptionalViewAsType(source, R.id.tv_document_title, "field 'tvDocumentTitle'", TextView.class);
    target.layoutDocumentInfo = Utils.findOptionalViewAsType(source, R.id.layoutDocumentInfo, "field 'layoutDocumentInfo'", ConstraintLayout.class);
    // Read with plain findViewById, so this field stays a View with no type check and is null when
    // the id is absent.
    target.dividerDocument = source.findViewById(R.id.dividerDocument);
    target.tvDocumentName = Utils.findOptionalViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    target.tvDocumentSize = Utils.findOptionalViewAsType(source, R.id.tv_document_size, "field 'tvDocumentSize'", TextView.class);
    target.iconPdf = Utils.findOptionalViewAsType(source, R.id.icon_pdf, "field 'iconPdf'", ImageView.class);
    // findRequiredView throws IllegalStateException mentioning method 'onClickSendMail' when the
    // button id is missing, and castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnSendMail, "method 'onClickSendMail'");
    // The button field and the click target are the same view returned by Utils.findRequiredView.
    target.btnSendMail = Utils.castView(view, R.id.btnSendMail, "field 'btnSendMail'", Button.class);
    viewSendMail = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a double tap on one button, or taps on two buttons at once, calls only one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCalendar, "method 'onClickAddCalendar'");
    target.btnAddCalendar = Utils.castView(view, R.id.btnAddCalendar, "field 'btnAddCalendar'", Button.class);
    viewAddCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyCancel, "method 'onClickApplyCancel'");
    target.btnApplyCancel = Utils.castView(view, R.id.btnApplyCancel, "field 'btnApplyCancel'", Button.class);
    viewApplyCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApplyCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowInterested, "method 'onClickShowInterested'");
    target.btnShowInterested = Utils.castView(view, R.id.btnShowInterested, "field 'btnShowInterested'", Button.class);
    viewShowInterested = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowInterested();
      }
    });
  }

  @Override
  public void unbind() {
    WebLectureDetailFragment target = this.target;
    // Because this.target is reset right after the check, a second unbind throws here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeValue = null;
    target.tvFieldValue = null;
    target.tvTypeValue = null;
    target.tvPrefecture = null;
    target.tvLocationName = null;
    target.tvContentValue = null;
    target.tvSpeakerValue = null;
    target.tvChairmanValue = null;
    target.tvProductValue = null;
    target.tvHostValue = null;
    target.tvDocumentTitle = null;
    target.layoutDocumentInfo = null;
    target.dividerDocument = null;
    target.tvDocumentName = null;
    target.tvDocumentSize = null;
    target.iconPdf = null;
    target.btnSendMail = null;
    target.btnAddCalendar = null;
    target.btnApplyCancel = null;
    target.btnShowInterested = null;

    // Listeners are removed through the private fields because target.btnSendMail and the other
    // buttons were nulled just above; dropping them also releases the anonymous listeners' hold on
    // the fragment.
    viewSendMail.setOnClickListener(null);
    viewSendMail = null;
    viewAddCalendar.setOnClickListener(null);
    viewAddCalendar = null;
    viewApplyCancel.setOnClickListener(null);
    viewApplyCancel = null;
    viewShowInterested.setOnClickListener(null);
    viewShowInterested = null;

    // The parent unbind runs last, after this class's own references are cleared.
    super.unbind();
  }
}
