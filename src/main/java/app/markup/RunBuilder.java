/*
 * Records the values from BlockStart's chainable setters: atIndex sets maxLength, atColumn sets
 * minLength, and replaceActiveBlockParser sets finished. Each setter returns this. The given child
 * parsers are kept for getChildren.
 */
package app.markup;

import markdown.parser.BlockParser;
import markdown.parser.BlockStart;

public class RunBuilder extends BlockStart {
    /**
     * -1 means the matching setter has not been called.
     */
    private int minLength = -1;
    private int maxLength = -1;
    private final BlockParser[] children;
    private boolean finished = false;

    public RunBuilder(BlockParser... children) {
        this.children = children;
    }

    @Override
    public BlockStart atIndex(int node) {
        this.maxLength = node;
        return this;
    }

    @Override
    public BlockStart atColumn(int column) {
        this.minLength = column;
        return this;
    }

    @Override
    public BlockStart replaceActiveBlockParser() {
        this.finished = true;
        return this;
    }

    public BlockParser[] getChildren() {
        return children;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public boolean isFinished() {
        return finished;
    }
}
