/*
 * Immutable start and end positions plus an opener flag, carried as a BlockContinue.
 */
package app.markup;

import markdown.parser.BlockContinue;

public class DelimiterRun extends BlockContinue {

    private final int start;
    private final int end;

    private final boolean opener;

    public DelimiterRun(int start, int end, boolean opener) {
        this.start = start;
        this.end = end;
        this.opener = opener;
    }


    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public boolean isOpener() {
        return opener;
    }
}
