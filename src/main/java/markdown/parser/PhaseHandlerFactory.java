package markdown.parser;

import extension.ParserExtension;

import java.util.function.Function;

/**
 * Builds one phase handler for each parser state.
 */
public interface PhaseHandlerFactory extends Function<ParserState, PhaseHandler>, ParserExtension {
}
