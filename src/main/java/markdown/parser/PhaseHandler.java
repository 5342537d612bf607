/*
 * process takes a Paragraph and a ParserState and returns an int result.
 */
package markdown.parser;

import com.vladsch.flexmark.ast.Paragraph;

public interface PhaseHandler {
    int process(Paragraph delegate, ParserState defaultState);
}
