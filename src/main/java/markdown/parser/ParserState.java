package markdown.parser;

import java.util.List;

import parsing.ParserSettings;

import options.ParserOptions;

import inline.InlineProcessor;

/**
 * Read-only view of the current line position and of the parsers, offered to block parsers.
 */
public interface ParserState {
    int getIndex();

    boolean isBlank();

    ParserOptions getParserOptions();

    ParserSettings getSettings();

    com.vladsch.flexmark.util.sequence.c_2 getLineSequence();

    List<com.vladsch.flexmark.util.sequence.c_2> getLineSequences();

    int getIndent();

    com.vladsch.flexmark.util.sequence.c_2 getLineContent();

    int getColumn();

    InlineProcessor getDocumentSequence();

    int getNextNonSpace();

    boolean isBlankLine();

    /**
     * Tells whether the given node is accepted in the current state.
     */
    boolean isAccepted(com.vladsch.flexmark.util.ast.o_2 node);

    BlockParser getActiveBlockParser(com.vladsch.flexmark.util.ast.c_2 block);

    BlockParser getLastBlockParser();
}
