/*
 * Maps a ParserState to a BlockPreProcessor as a Dependent function, and reports the Block types
 * it handles through getBlockTypes.
 */
package markdown.parser;

import com.vladsch.flexmark.util.dependency.Dependent;
import com.vladsch.flexmark.parser.block.BlockPreProcessor;

import java.util.Set;
import java.util.function.Function;

public interface BlockFactoryProvider extends Function<ParserState, BlockPreProcessor>, Dependent {
    Set<Class<? extends com.vladsch.flexmark.util.ast.Block>> getBlockTypes();

    BlockPreProcessor create(ParserState state);
}
