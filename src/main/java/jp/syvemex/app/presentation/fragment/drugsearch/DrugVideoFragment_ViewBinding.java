/*
 * Binds the video screen's player view, thumbnail image and progress bar into the fragment. Every
 * lookup is optional, so each field is null when its id is missing from the layout. No listeners
 * are set, so unbind just nulls the three fields and then runs the parent's cleanup.
 */
package jp.syvemex.app.presentation.fragment.drugsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.media3.ui.PlayerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class DrugVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DrugVideoFragment fragment;

    @UiThread
    public DrugVideoFragment_ViewBinding(DrugVideoFragment fragment, View source) {
        super(fragment, source);

        this.fragment = fragment;

        // A missing exo_player id leaves the field null, so the fragment has to check it before
        // controlling playback.
        fragment.exoPlayer = Utils.findOptionalViewAsType(source, R.id.exo_player, "field 'exoPlayer'", PlayerView.class);
        fragment.imvThumb = Utils.findOptionalViewAsType(source, R.id.imv_thumbnail, "field 'imvThumb'", ImageView.class);
        fragment.process = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'process'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DrugVideoFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.exoPlayer = null;
        fragment.imvThumb = null;
        fragment.process = null;

        super.unbind();
    }
}
