/*
 * Default BlockParser base. It declines to be a container or a paragraph parser and never
 * interrupts paragraphs. It accepts any child and any factory, and ignores added lines and
 * inlines. tryContinue, closeBlock and getBlock are left to subclasses, and isClosed turns true
 * once close runs.
 */
package markdown.parser;

import com.vladsch.flexmark.parser.InlineParser;

import com.vladsch.flexmark.util.data.MutableDataSet;

public abstract class BaseBlockParser implements BlockParser {
    private MutableDataSet lastChild = null;
    private boolean closed = false;

    @Override
    public void addLine(ParserState state, com.vladsch.flexmark.util.sequence.BasedSequence line) {
    }

    @Override
    public void parseInlines(InlineParser inlineParser) {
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
    public com.vladsch.flexmark.util.ast.BlockContent getLastBlock() {
        return null;
    }

    @Override
    public boolean canContain(ParserState state, BlockParser blockParser, com.vladsch.flexmark.util.ast.Block block) {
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
        com.vladsch.flexmark.util.ast.Node node = this.getBlock().getFirstChild();

        while (node != null) {
            // next is read before unlinking because unlink detaches the node from its siblings,
            // and the walk would otherwise stop after the first blank line.
            com.vladsch.flexmark.util.ast.Node next = node.getNext();
            if (node instanceof com.vladsch.flexmark.util.ast.BlankLine) {
                node.unlink();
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
