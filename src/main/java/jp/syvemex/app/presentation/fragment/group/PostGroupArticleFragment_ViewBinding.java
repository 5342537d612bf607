/*
 * Connects PostGroupArticleFragment's composer views to its fields and routes eight rich-text
 * toolbar buttons to the fragment's click methods. The constructor runs the parent binding, then
 * does the plain field lookups, then finds, casts and stores each toolbar button and attaches a
 * debouncing listener to it. The private View fields keep those buttons so that unbind can strip
 * the listeners after it has nulled the fragment's fields, and then the parent unbinds last.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.GroupActionButton;
import jp.syvemex.app.presentation.widget.ImagePreviewView;
import jp.syvemex.app.presentation.widget.ToUserView;
import jp.syvemex.app.presentation.widget.richtext.RichEditor;

public final class PostGroupArticleFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PostGroupArticleFragment target;

    /**
     * Each click-bound view is kept here because unbind nulls the target's fields before it
     * removes listeners, and the close button has no target field at all.
     */
    private View formatBoldView;
    private View formatItalicView;
    private View formatUnderlineView;
    private View formatStrikeThroughView;
    private View formatBulletView;
    private View formatTextColorView;
    private View formatLinkView;
    private View closeFormatView;

    @UiThread
    public PostGroupArticleFragment_ViewBinding(PostGroupArticleFragment target, View source) {
        super(target, source);

        this.target = target;

        // Required and optional lookups are mixed. toUserView, imagePreview, attachedFiles,
        // btnCamera and btnToUser must exist, while edtCompose and the four optional action
        // buttons are null when their ids are absent.
        target.toUserView          = Utils.findRequiredViewAsType(source, R.id.to_user_view, "field 'toUserView'", ToUserView.class);
        target.edtCompose          = Utils.findOptionalViewAsType(source, R.id.edt_compose,  "field 'edtCompose'",          RichEditor.class);
        target.imagePreview        = Utils.findRequiredViewAsType(source, R.id.rv_image_preview, "field 'imagePreview'", ImagePreviewView.class);
        target.attachedFiles       = Utils.findRequiredViewAsType(source, R.id.rv_attached_files, "field 'attachedFiles'", RecyclerView.class);
        target.btnCamera           = Utils.findRequiredViewAsType(source, R.id.btn_camera,  "field 'btnCamera'",           GroupActionButton.class);
        target.btnToUser           = Utils.findRequiredViewAsType(source, R.id.btn_to_user, "field 'btnToUser'",           GroupActionButton.class);
        target.btnSpeechInput      = Utils.findOptionalViewAsType(source, R.id.btnSpeechInput,  "field 'btnSpeechInput'",      GroupActionButton.class);
        target.btnTextAI           = Utils.findOptionalViewAsType(source, R.id.btnTextAI,       "field 'btnTextAI'",           GroupActionButton.class);
        target.btnRichTextTool     = Utils.findOptionalViewAsType(source, R.id.btnRichTextTool, "field 'btnRichTextTool'",     GroupActionButton.class);
        target.btnTemplate         = Utils.findOptionalViewAsType(source, R.id.btnTemplate,     "field 'btnTemplate'",         GroupActionButton.class);
        // These two use plain findViewById, so each is null when missing and no named error is
        // reported.
        target.layoutRichText      = source.findViewById(R.id.layoutRichText);
        target.layoutAction        = source.findViewById(R.id.layout_action);

        View view;
        // Every toolbar button goes through the same steps. It is found as a required view, where
        // the description names the click method so that a missing id points to it. It is then
        // cast into the target field and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.btnFormatBold, "method 'onBtnFormatBold'");
        // castView throws IllegalStateException if the found view is not an ImageButton.
        target.btnFormatBold = Utils.castView(view, R.id.btnFormatBold, "field 'btnFormatBold'", ImageButton.class);
        formatBoldView = view;
        // The ButterKnife debouncing listener drops a click that arrives while an earlier
        // debounced click is still being handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The call goes through the constructor parameter named target, which shadows the
                // field, not through this.target. The listener would keep reaching the fragment
                // after the field is nulled, which is why unbind removes it.
                target.onBtnFormatBold();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFormatItalic, "method 'onBtnFormatItalic'");
        target.btnFormatItalic = Utils.castView(view, R.id.btnFormatItalic, "field 'btnFormatItalic'", ImageButton.class);
        formatItalicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnFormatItalic();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFormatUnderline, "method 'onBtnFormatUnderline'");
        target.btnFormatUnderline = Utils.castView(view, R.id.btnFormatUnderline, "field 'btnFormatUnderline'", ImageButton.class);
        formatUnderlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnFormatUnderline();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFormatStrikeThrough, "method 'onBtnFormatStrikeThrough'");
        target.btnFormatStrikeThrough = Utils.castView(view, R.id.btnFormatStrikeThrough, "field 'btnFormatStrikeThrough'", ImageButton.class);
        formatStrikeThroughView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnFormatStrikeThrough();
            }
        });
        // The handler name repeats Format, and the description string names the same method, so a
        // renamed handler has to change both.
        view = Utils.findRequiredView(source, R.id.btnFormatBullet, "method 'onBtnFormatFormatBullet'");
        target.btnFormatBullet = Utils.castView(view, R.id.btnFormatBullet, "field 'btnFormatBullet'", ImageButton.class);
        formatBulletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnFormatFormatBullet();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnFormatTextColor, "method 'onBtnFormatTextColor'");
        target.btnFormatTextColor = Utils.castView(view, R.id.btnFormatTextColor, "field 'btnFormatTextColor'", ImageButton.class);
        formatTextColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnFormatTextColor();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFormatLink, "method 'onBtnFormatLink'");
        target.btnFormatLink = Utils.castView(view, R.id.btnFormatLink, "field 'btnFormatLink'", ImageButton.class);
        formatLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnFormatLink();
            }
        });
        // The close button gets only a listener and no typed field, so closeFormatView is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.btnCloseFormat, "method 'onBtnbtnCloseFormat'");
        closeFormatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnbtnCloseFormat();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding runs in three stages: the view fields of the target, then the eight click
        // listeners, then the parent. A second call throws at the check below.
        PostGroupArticleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toUserView         = null;
        target.edtCompose         = null;
        target.imagePreview       = null;
        target.attachedFiles      = null;
        target.btnCamera          = null;
        target.btnToUser          = null;
        target.btnSpeechInput     = null;
        target.btnTextAI          = null;
        target.btnRichTextTool    = null;
        target.btnTemplate        = null;
        target.layoutRichText     = null;
        target.layoutAction       = null;
        target.btnFormatBold      = null;
        target.btnFormatItalic    = null;
        target.btnFormatUnderline = null;
        target.btnFormatStrikeThrough = null;
        target.btnFormatBullet    = null;
        target.btnFormatTextColor = null;
        target.btnFormatLink      = null;

        // These views came from required lookups, so they are non-null whenever the constructor
        // finished. Setting each listener to null stops the view from holding the fragment through
        // its anonymous listener.
        formatBoldView.setOnClickListener(null);
        formatBoldView = null;
        formatItalicView.setOnClickListener(null);
        formatItalicView = null;
        formatUnderlineView.setOnClickListener(null);
        formatUnderlineView = null;
        formatStrikeThroughView.setOnClickListener(null);
        formatStrikeThroughView = null;
        formatBulletView.setOnClickListener(null);
        formatBulletView = null;
        formatTextColorView.setOnClickListener(null);
        formatTextColorView = null;
        formatLinkView.setOnClickListener(null);
        formatLinkView = null;
        closeFormatView.setOnClickListener(null);
        closeFormatView = null;

        // The parent unbinds last, after everything this class set has been released.
        super.unbind();
    }
}
