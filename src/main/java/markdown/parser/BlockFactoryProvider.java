package markdown.parser;

import extension.ParserExtension;

import java.util.Set;
import java.util.function.Function;

public interface BlockFactoryProvider extends Function<ParserState, BlockFactory>, ParserExtension {
    /**
     * Block node classes this provider's factory produces.
     */
    Set<Class<? extends com.vladsch.flexmark.util.ast.c_2>> getBlockTypes();

    BlockFactory create(ParserState state);
}
