package markdown.parser;

import extension.ParserExtension;

import parsing.InlineParserState;

import inlineparsing.InlineParser;

import java.util.function.Function;

/**
 * Turns parser options into a block parser factory or an inline extension.
 */
public interface InlineParserFactoryProvider extends Function<InlineParserState, BlockParserFactory>, ParserExtension {
    BlockParserFactory apply(InlineParserState options);

    InlineParser createExtension(InlineParserState options);
}
