/*
 * Getters and queries on the block parser's current position, line content, options and parsers.
 * It is handed to BlockParser.tryContinue and addLine, BlockParserFactory.create,
 * BlockFactoryProvider.create and PhaseHandler.process.
 */
package markdown.parser;

import java.util.List;

import com.vladsch.flexmark.ast.util.Parsing;

import com.vladsch.flexmark.util.data.MutableDataHolder;

import com.vladsch.flexmark.parser.InlineParser;

public interface ParserState {
    int getIndex();

    boolean isBlank();

    MutableDataHolder getParserOptions();

    Parsing getSettings();

    com.vladsch.flexmark.util.sequence.BasedSequence getLineSequence();

    List<com.vladsch.flexmark.util.sequence.BasedSequence> getLineSequences();

    int getIndent();

    com.vladsch.flexmark.util.sequence.BasedSequence getLineContent();

    int getColumn();

    InlineParser getDocumentSequence();

    int getNextNonSpace();

    boolean isBlankLine();

    boolean isAccepted(com.vladsch.flexmark.util.ast.Node node);

    /**
     * Looks up the parser for a given Block, unlike getLastBlockParser, which takes no argument.
     */
    BlockParser getActiveBlockParser(com.vladsch.flexmark.util.ast.Block block);

    BlockParser getLastBlockParser();
}
