package markdown.parser;

import parsing.InlineParserState;

public abstract class BaseBlockParserFactory implements BlockParserFactory {
    /**
     * The options are ignored here.
     */
    public BaseBlockParserFactory(InlineParserState options) {
    }
}
