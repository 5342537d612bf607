package app.markup;

import state.InlineParserState;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

import inline.InlineParserBase;
import inline.InlineParserFactory;

/**
 * 用于创建行内元素的解析器
 */
public final class ParserFactory implements InlineParserFactory {

    @Override
    public final InlineParserBase create(InlineParserState state, BitSet specialCharacters, BitSet delimiterCharacters, Map delimiterProcessors, ReferenceRepository referenceRepository, List extensions) {
        return new InlineParser(state, specialCharacters, delimiterCharacters, delimiterProcessors, referenceRepository, extensions);
    }
}
