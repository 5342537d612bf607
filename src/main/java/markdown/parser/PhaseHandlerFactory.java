/*
 * A Dependent function that builds a PhaseHandler from a ParserState.
 */
package markdown.parser;

import com.vladsch.flexmark.util.dependency.Dependent;

import java.util.function.Function;

public interface PhaseHandlerFactory extends Function<ParserState, PhaseHandler>, Dependent {
}
