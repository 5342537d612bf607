/*
 * Factory for continuation results. atIndex and atColumn build a DelimiterRun with the other
 * position set to -1, finished sets its flag with both positions at -1, and none returns null.
 */
package markdown.parser;

import app.markup.DelimiterRun;

public class BlockContinue {
    protected BlockContinue() {
    }

    public static BlockContinue atIndex(int newIndex) {
        return new DelimiterRun(-1, newIndex, false);
    }

    public static BlockContinue atColumn(int newColumn) {
        return new DelimiterRun(newColumn, -1, false);
    }

    public static BlockContinue finished() {
        return new DelimiterRun(-1, -1, true);
    }

    public static BlockContinue none() {
        return null;
    }
}
