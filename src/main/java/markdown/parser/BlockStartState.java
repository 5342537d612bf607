/*
 * Passed to BlockParserFactory.create, exposing the current line, all lines, the columns and the
 * active block parser.
 */
package markdown.parser;

import java.util.List;

public interface BlockStartState {
    List<Integer> getColumns();

    BlockParser getActiveBlockParser();

    com.vladsch.flexmark.util.sequence.BasedSequence getLine();

    List<com.vladsch.flexmark.util.sequence.BasedSequence> getLines();
}
