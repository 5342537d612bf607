/*
 * Bullet span that draws a filled dot of radius 8 and reserves a fixed leading margin of
 * bulletRadius + 60 px. The colour branch is inactive here, because the constructor sets
 * hasSpanColor to false and nothing shown sets it again.
 */
package jp.syvemex.app.presentation.widget.htmltextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Custom BulletSpan that implements a custom radius and color
 */
public class CustomBulletSpan extends BulletSpan {
    private int spanColor;
    private boolean hasSpanColor;
    private int bulletRadius;

    public CustomBulletSpan(int gapWidth) {
        super(gapWidth);

        this.spanColor = 0;
        this.hasSpanColor = false;
        this.bulletRadius = 8;
    }

    @Override
    public void drawLeadingMargin(@NonNull Canvas c, @NonNull Paint p, int x, int dir, int top, int baseline, int bottom, @NonNull CharSequence text, int start, int end, boolean first, @Nullable Layout layout) {
        // The text must be a Spanned, or this cast throws a ClassCastException. The bullet is
        // drawn only on the first line of the span, so wrapped lines get the indent with no dot.
        Spanned spanned = (Spanned)text;
        int spanStart = spanned.getSpanStart(this);
        if (spanStart == start) {
            Paint.Style style = p.getStyle();
            int oldColor = 0;
            if (this.hasSpanColor) {
                oldColor = p.getColor();
                p.setColor(this.spanColor);
            }

            p.setStyle(Paint.Style.FILL);
            // The centre sits bulletRadius + 30 px from x in the text direction. With x 0 and dir
            // 1, the centre is at 38, and with dir -1 it mirrors for right-to-left text.
            c.drawCircle((float)(x + dir * (this.bulletRadius + 30)), (top + bottom) / 2.0F, (float)this.bulletRadius, p);
            if (this.hasSpanColor) {
                p.setColor(oldColor);
            }

            // The shared Paint's style and colour are restored so that the text drawn afterwards
            // is unaffected.
            p.setStyle(style);
        }

    }

    @Override
    public int getLeadingMargin(boolean first) {
        // This returns 68 px for radius 8. Since the dot's far edge is at 46, about 22 px is left
        // before the text.
        return this.bulletRadius + 60;
    }
}
