/*
 * Finds the image preview views in the fragment's root view and stores them in the fragment's
 * fields. It also sends clicks on the back and next arrows to the fragment's handlers. The
 * constructor sets up the views and listeners in one pass, and unbind undoes them. The fragment's
 * view fields are therefore only usable between the two calls.
 */
package jp.syvemex.app.presentation.fragment.drugsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.github.chrisbanes.photoview.PhotoView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomTouchViewPager;

public final class DrugImagesFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses a null here to mean the binding is
     * already cleared.
     */
    private DrugImagesFragment fragment;

    private View ivBackView;

    private View ivNextView;

    @UiThread
    public DrugImagesFragment_ViewBinding(final DrugImagesFragment fragment, View source) {
        super(fragment, source);

        this.fragment = fragment;

        fragment.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
        fragment.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", CustomTouchViewPager.class);
        View view;
        // findRequiredView throws if iv_back is missing, and castView throws if it is not an
        // ImageView; the message names the field and the method so the error points at this
        // binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClickListener'");
        fragment.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself
        // on the main thread, so a rapid double tap reaches onBackClickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onBackClickListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onNextClickListener'");
        fragment.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onNextClickListener();
            }
        });
        fragment.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", PhotoView.class);
        fragment.rlPreviewZoomable = Utils.findRequiredViewAsType(source, R.id.rl_preview_zoomable, "field 'rlPreviewZoomable'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DrugImagesFragment fragment = this.fragment;
        // A second call to unbind throws instead of doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.rlPreview = null;
        fragment.vpImages = null;
        fragment.ivBack = null;
        fragment.ivNext = null;
        fragment.ivImage = null;
        fragment.rlPreviewZoomable = null;

        // The listener is removed from the view itself because the anonymous listener holds a
        // reference to the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;

        super.unbind();
    }
}
