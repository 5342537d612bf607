/*
 * createInlineParser ignores both of its arguments and returns null on every call.
 */
package markdown.parser;

import com.vladsch.flexmark.util.data.DataHolder;

import com.vladsch.flexmark.util.sequence.mappers.SpecialLeadInHandler;

public final class InlineParserFactories {
    public static SpecialLeadInHandler createInlineParser(InlineParserFactoryProvider provider, DataHolder options) {
        return null;
    }
}
