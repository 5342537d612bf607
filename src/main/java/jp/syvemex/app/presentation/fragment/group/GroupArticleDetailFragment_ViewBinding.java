/*
 * Binds the article detail layout into a GroupArticleDetailFragment: plain view fields, plus the
 * rich-text formatting buttons, whose clicks are routed to handler methods on the fragment. Each
 * formatting button is looked up once and stored on the fragment. Where the fragment has a field
 * for it, it is also cast to ImageButton. The view is also kept in a private field of this binding
 * so unbind() can detach its listener. unbind() first nulls the fragment's fields, then removes
 * each of the eight click listeners, then runs the base binding's unbind.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseGroupArticleFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.GroupActionButton;
import jp.syvemex.app.presentation.widget.ImagePreviewView;
import jp.syvemex.app.presentation.widget.SettingView;
import jp.syvemex.app.presentation.widget.ToUserViewHorizontal;
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberView;
import jp.syvemex.app.presentation.widget.richtext.RichEditor;

public final class GroupArticleDetailFragment_ViewBinding extends BaseGroupArticleFragment_ViewBinding {
  private GroupArticleDetailFragment fragment;

  /**
   * These eight private fields exist only so unbind() can reach the views whose click listeners
   * were set. They are non-null from the end of construction until unbind().
   */
  private View boldView;

  private View italicView;

  private View underlineView;

  private View strikeThroughView;

  private View bulletView;

  private View textColorView;

  private View linkView;

  private View closeFormatView;

  @UiThread
  public GroupArticleDetailFragment_ViewBinding(final GroupArticleDetailFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;
    fragment.btnToUser = Utils.findRequiredViewAsType(source, R.id.btn_to_user, "field 'btnToUser'", GroupActionButton.class);
    fragment.btnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btnCamera'", GroupActionButton.class);
    // Optional lookups such as btnTimer, etContentComment, btnTemplate and attachFiles give null
    // when the layout has no such id, so the fragment must handle their absence.
    fragment.btnTimer = Utils.findOptionalViewAsType(source, R.id.btn_timer, "field 'btnTimer'", GroupActionButton.class);
    fragment.etContentComment = Utils.findOptionalViewAsType(source, R.id.et_post_comment, "field 'etContentComment'", RichEditor.class);
    fragment.btnPostComment = Utils.findRequiredViewAsType(source, R.id.btn_post_comment, "field 'btnPostComment'", Button.class);
    fragment.btnTemplate = Utils.findOptionalViewAsType(source, R.id.btnTemplate, "field 'btnTemplate'", GroupActionButton.class);
    fragment.previewImageView = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImageView'", ImagePreviewView.class);
    fragment.attachFiles = Utils.findOptionalViewAsType(source, R.id.rv_attached_files, "field 'attachFiles'", RecyclerView.class);
    // A plain findViewById does no type check of its own and returns null when the id is missing,
    // so layoutToUser, rlPostComment, viewLine and layoutRichText may all be null.
    fragment.layoutToUser = source.findViewById(R.id.layoutToUser);
    fragment.toUserView = Utils.findOptionalViewAsType(source, R.id.to_user_view, "field 'toUserView'", ToUserViewHorizontal.class);
    fragment.memberView = Utils.findRequiredViewAsType(source, R.id.member_view, "field 'memberView'", ListMemberView.class);
    fragment.settingView = Utils.findOptionalViewAsType(source, R.id.setting_view, "field 'settingView'", SettingView.class);
    fragment.llnAction = Utils.findOptionalViewAsType(source, R.id.layout_action, "field 'llnAction'", LinearLayout.class);
    fragment.rlPostComment = source.findViewById(R.id.layout_post_comment);
    fragment.viewLine = source.findViewById(R.id.view_line);
    fragment.layoutRichText = source.findViewById(R.id.layoutRichText);
    View viewBtnFormatBold;
    // The view is needed for a click binding, so the lookup is required, and its failure message
    // names the handler method rather than the field.
    viewBtnFormatBold = Utils.findRequiredView(source, R.id.btnFormatBold, "method " + "'onBtnFormatBold'");
    // castView throws IllegalStateException if the view found under this id is not an ImageButton.
    fragment.btnFormatBold = Utils.castView(viewBtnFormatBold, R.id.btnFormatBold, "field 'btnFormatBold'", ImageButton.class);
    boldView = viewBtnFormatBold;
    // DebouncingOnClickListener lets only one click run per frame, so a quick double tap does not
    // apply the format twice.
    viewBtnFormatBold.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final constructor parameter, not this.fragment, so
        // it keeps calling the fragment even after unbind() nulls this.fragment; that is why
        // unbind() removes the listeners explicitly.
        fragment.onBtnFormatBold();
      }
    });
    View viewBtnFormatItalic;
    viewBtnFormatItalic = Utils.findRequiredView(source, R.id.btnFormatItalic, "method " + "'onBtnFormatItalic'");
    fragment.btnFormatItalic = Utils.castView(viewBtnFormatItalic, R.id.btnFormatItalic, "field 'btnFormatItalic'", ImageButton.class);
    italicView = viewBtnFormatItalic;
    viewBtnFormatItalic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnFormatItalic();
      }
    });
    View viewBtnFormatUnderline;
    viewBtnFormatUnderline = Utils.findRequiredView(source, R.id.btnFormatUnderline, "method " + "'onBtnFormatUnderline'");
    fragment.btnFormatUnderline = Utils.castView(viewBtnFormatUnderline, R.id.btnFormatUnderline, "field 'btnFormatUnderline'", ImageButton.class);
    underlineView = viewBtnFormatUnderline;
    viewBtnFormatUnderline.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnFormatUnderline();
      }
    });
    View viewBtnFormatStrikeThrough;
    viewBtnFormatStrikeThrough = Utils.findRequiredView(source, R.id.btnFormatStrikeThrough, "method " + "'onBtnFormatStrikeThrough'");
    fragment.btnFormatStrikeThrough = Utils.castView(viewBtnFormatStrikeThrough, R.id.btnFormatStrikeThrough, "field 'btnFormatStrikeThrough'", ImageButton.class);
    strikeThroughView = viewBtnFormatStrikeThrough;
    viewBtnFormatStrikeThrough.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnFormatStrikeThrough();
      }
    });
    View viewBtnFormatBullet;
    // The description names onBtnFormatFormatBullet because that is the handler invoked below; it
    // appears only in the exception message if the id is missing.
    viewBtnFormatBullet = Utils.findRequiredView(source, R.id.btnFormatBullet, "method " + "'onBtnFormatFormatBullet'");
    fragment.btnFormatBullet = Utils.castView(viewBtnFormatBullet, R.id.btnFormatBullet, "field 'btnFormatBullet'", ImageButton.class);
    bulletView = viewBtnFormatBullet;
    viewBtnFormatBullet.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnFormatFormatBullet();
      }
    });
    View viewBtnFormatTextColor;
    viewBtnFormatTextColor = Utils.findRequiredView(source, R.id.btnFormatTextColor, "method " + "'onBtnFormatTextColor'");
    fragment.btnFormatTextColor = Utils.castView(viewBtnFormatTextColor, R.id.btnFormatTextColor, "field 'btnFormatTextColor'", ImageButton.class);
    textColorView = viewBtnFormatTextColor;
    viewBtnFormatTextColor.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnFormatTextColor();
      }
    });
    View viewBtnFormatLink;
    viewBtnFormatLink = Utils.findRequiredView(source, R.id.btnFormatLink, "method " + "'onBtnFormatLink'");
    fragment.btnFormatLink = Utils.castView(viewBtnFormatLink, R.id.btnFormatLink, "field 'btnFormatLink'", ImageButton.class);
    linkView = viewBtnFormatLink;
    viewBtnFormatLink.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnFormatLink();
      }
    });
    // These three action buttons are optional, have no click binding here, and may be null.
    fragment.btnTextAI = Utils.findOptionalViewAsType(source, R.id.btnTextAI, "field 'btnTextAI'", GroupActionButton.class);
    fragment.btnSpeechInput = Utils.findOptionalViewAsType(source, R.id.btnSpeechInput, "field 'btnSpeechInput'", GroupActionButton.class);
    fragment.btnRichTextTool = Utils.findOptionalViewAsType(source, R.id.btnRichTextTool, "field 'btnRichTextTool'", GroupActionButton.class);
    View viewBtnbtnCloseFormat;
    // The close-format button gets a click handler but no field on the fragment; closeFormatView
    // is its only stored reference.
    viewBtnbtnCloseFormat = Utils.findRequiredView(source, R.id.btnCloseFormat, "method " + "'onBtnbtnCloseFormat'");
    closeFormatView = viewBtnbtnCloseFormat;
    viewBtnbtnCloseFormat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnbtnCloseFormat();
      }
    });
  }

  @Override
  public void unbind() {
    GroupArticleDetailFragment fragment = this.fragment;
    // A repeat call to unbind() finds the reference already null and fails here, before touching
    // any listener.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // The fragment's fields are cleared first, so it no longer points at views of the torn-down
    // layout.
    fragment.btnToUser = null;
    fragment.btnCamera = null;
    fragment.btnTimer = null;
    fragment.etContentComment = null;
    fragment.btnPostComment = null;
    fragment.btnTemplate = null;
    fragment.previewImageView = null;
    fragment.attachFiles = null;
    fragment.layoutToUser = null;
    fragment.toUserView = null;
    fragment.memberView = null;
    fragment.settingView = null;
    fragment.llnAction = null;
    fragment.rlPostComment = null;
    fragment.viewLine = null;
    fragment.layoutRichText = null;
    fragment.btnFormatBold = null;
    fragment.btnFormatItalic = null;
    fragment.btnFormatUnderline = null;
    fragment.btnFormatStrikeThrough = null;
    fragment.btnFormatBullet = null;
    fragment.btnFormatTextColor = null;
    fragment.btnFormatLink = null;
    fragment.btnTextAI = null;
    fragment.btnSpeechInput = null;
    fragment.btnRichTextTool = null;

    // Removing each listener drops the view's reference to the captured fragment, so a view that
    // outlives this binding cannot keep the fragment alive or call its handlers. These calls
    // cannot meet null, since every such view came from a required lookup.
    boldView.setOnClickListener(null);
    boldView = null;
    italicView.setOnClickListener(null);
    italicView = null;
    underlineView.setOnClickListener(null);
    underlineView = null;
    strikeThroughView.setOnClickListener(null);
    strikeThroughView = null;
    bulletView.setOnClickListener(null);
    bulletView = null;
    textColorView.setOnClickListener(null);
    textColorView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    closeFormatView.setOnClickListener(null);
    closeFormatView = null;
    // The base binding's unbind runs only after all of this class's cleanup.
    super.unbind();
  }
}
