package markdown.parser;

import parsing.InlineParserState;

import inlineparsing.InlineParser;

public final class InlineParserFactories {
    public static InlineParser createInlineParser(InlineParserFactoryProvider provider, InlineParserState options) {
        // Always returns null, whatever provider and options are passed.
        return null;
    }
}
