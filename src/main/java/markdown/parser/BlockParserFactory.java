/*
 * create turns the current parser state and start state into a BlockStart.
 */
package markdown.parser;

public interface BlockParserFactory {
    BlockStart create(ParserState state, BlockStartState startState);
}
