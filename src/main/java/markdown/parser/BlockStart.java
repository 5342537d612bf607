/*
 * Result of trying to start blocks: of wraps the given parsers in a RunBuilder, none returns null,
 * and subclasses adjust the position or the replacement through the abstract methods.
 */
package markdown.parser;

import app.markup.RunBuilder;

public abstract class BlockStart {
    protected BlockStart() {
    }

    public static BlockStart none() {
        return null;
    }

    public static BlockStart of(BlockParser... blockParsers) {
        return new RunBuilder(blockParsers);
    }

    public abstract BlockStart atIndex(int newIndex);

    public abstract BlockStart atColumn(int newColumn);

    public abstract BlockStart replaceActiveBlockParser();
}
