package markdown.parser;

import inline.InlineProcessor;

import parsing.ParagraphHandler;

/**
 * No-op defaults for block parsers: not a container, not a paragraph, no lazy lines, and accepts
 * every child and factory.
 */
public abstract class BaseBlockParser implements BlockParser {
    private ParagraphHandler lastChild = null;
    private boolean closed = false;

    @Override
    public void addLine(ParserState state, com.vladsch.flexmark.util.sequence.c_2 line) {
    }

    @Override
    public void parseInlines(InlineProcessor inlineParser) {
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean isParagraphParser() {
        return false;
    }

    @Override
    public boolean canInterruptParagraph() {
        return false;
    }

    @Override
    public boolean isPropagatingLastBlankLine() {
        return false;
    }

    @Override
    public com.vladsch.flexmark.util.ast.d getLastBlock() {
        // Null means this parser tracks no last block.
        return null;
    }

    @Override
    public boolean canContain(ParserState state, BlockParser blockParser, com.vladsch.flexmark.util.ast.c_2 block) {
        return false;
    }

    @Override
    public boolean isClosed() {
        return this.closed;
    }

    @Override
    public final void close() {
        this.lastChild = null;
        this.closed = true;
    }

    // Unlinks the qualifying child nodes from this parser's block.
    public void finalizeChildren() {
        com.vladsch.flexmark.util.ast.o_2 node = this.getBlock().v();

        while (node != null) {
            // Next is read before the current node is unlinked, because unlinking may clear its
            // sibling link and end the walk early.
            com.vladsch.flexmark.util.ast.o_2 next = node.C();
            if (node instanceof com.vladsch.flexmark.util.ast.a_2) {
                node.Z();
            }

            node = next;
        }

    }

    @Override
    public boolean acceptsChild(BlockParser blockParser) {
        return true;
    }

    @Override
    public boolean canHaveLazyContinuationLines() {
        return false;
    }

    @Override
    public boolean acceptsFactory(BlockParserFactory blockParserFactory) {
        return true;
    }
}
