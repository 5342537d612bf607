/*
 * Contract for the parser of one Block. tryContinue takes the ParserState and answers with a
 * BlockContinue, addLine receives lines, and closeBlock and close end parsing. The query methods
 * tell the surrounding parser what this one may contain, accept or interrupt. BaseBlockParser
 * supplies defaults for most members.
 */
package markdown.parser;

import com.vladsch.flexmark.parser.InlineParser;

public interface BlockParser {
    boolean isContainer();

    boolean isParagraphParser();

    BlockContinue tryContinue(ParserState state);

    void addLine(ParserState state, com.vladsch.flexmark.util.sequence.BasedSequence line);

    void closeBlock(ParserState state);

    boolean canInterruptParagraph();

    void close();

    com.vladsch.flexmark.util.ast.Block getBlock();

    boolean isPropagatingLastBlankLine();

    com.vladsch.flexmark.util.ast.BlockContent getLastBlock();

    boolean canContain(ParserState state, BlockParser blockParser, com.vladsch.flexmark.util.ast.Block block);

    boolean isClosed();

    boolean acceptsChild(BlockParser blockParser);

    boolean canHaveLazyContinuationLines();

    boolean acceptsFactory(BlockParserFactory blockParserFactory);

    void parseInlines(InlineParser inlineParser);
}
