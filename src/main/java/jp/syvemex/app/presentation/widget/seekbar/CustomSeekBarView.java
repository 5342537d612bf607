package jp.syvemex.app.presentation.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.res.StyleableIndexes;

/**
 * A CustomSeekBar under an info bubble that shows its value (the point bar of the rating rows).
 * setInfoText shows a value and hands it to the bar's thumb text, which tells
 * progressChangeListener; the bar shows the bubble while its thumb is held and hides it when the
 * touch is cancelled.
 */
public class CustomSeekBarView extends LinearLayout {

    private final TextView info;
    private final CustomSeekBar seekBar;
    private CustomSeekBar.ProgressChangeListener progressChangeListener;

    public CustomSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        info = new TextView(context);
        info.setGravity(Gravity.CENTER);
        seekBar = attrs == null ? new CustomSeekBar(context) : new CustomSeekBar(context, attrs);
        seekBar.setCustomSeekBarView(this);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIndexes.CustomSeekBarView);
        seekBar.setMax(a.getInt(StyleableIndexes.CustomSeekBarView_max, 100));
        seekBar.setProgress(a.getInt(StyleableIndexes.CustomSeekBarView_progress, 0));
        info.setText(a.getString(StyleableIndexes.CustomSeekBarView_infoInitText));
        setInfoVisible(!a.getBoolean(StyleableIndexes.CustomSeekBarView_isHideInfo, false));
        a.recycle();
        addView(info, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CustomSeekBar.ProgressChangeListener getProgressChangeListener() {
        return progressChangeListener;
    }

    public void setProgressChangeListener(CustomSeekBar.ProgressChangeListener listener) {
        progressChangeListener = listener;
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setInfoVisible(boolean visible) {
        info.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows [progress] in the bubble and on the thumb; the thumb text tells progressChangeListener. */
    public void setInfoText(int progress) {
        info.setText(String.valueOf(progress));
        seekBar.setThumbText(String.valueOf(progress));
    }

    /** A rating's value, or null for none yet: the bar goes back to its default and the bubble empties. */
    public void setProgress(Integer progress) {
        if (progress == null) {
            seekBar.setProgress(seekBar.getDefaultProgress());
            info.setText("");
        } else {
            seekBar.setProgress(progress);
            info.setText(String.valueOf(progress));
        }
    }
}
