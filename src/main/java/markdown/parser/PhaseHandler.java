package markdown.parser;

import proxy.ProxyState;

public interface PhaseHandler {
    /**
     * The returned int is the handler's result for the phase.
     */
    int process(ProxyState delegate, ParserState defaultState);
}
