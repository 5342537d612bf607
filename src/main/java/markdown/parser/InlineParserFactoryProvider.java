/*
 * A Dependent function from options to a BlockParserFactory that restates apply, plus
 * createExtension, which builds a SpecialLeadInHandler from the same options.
 */
package markdown.parser;

import com.vladsch.flexmark.util.dependency.Dependent;

import com.vladsch.flexmark.util.data.DataHolder;

import com.vladsch.flexmark.util.sequence.mappers.SpecialLeadInHandler;

import java.util.function.Function;

public interface InlineParserFactoryProvider extends Function<DataHolder, BlockParserFactory>, Dependent {
    BlockParserFactory apply(DataHolder options);

    SpecialLeadInHandler createExtension(DataHolder options);
}
