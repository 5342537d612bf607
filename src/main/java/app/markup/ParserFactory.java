/*
 * Gives flexmark a new InlineParser for each inlineParser call, passing on the parser state,
 * character sets, delimiter processors, link reference data and extension factories.
 */
package app.markup;

import com.vladsch.flexmark.parser.internal.LinkRefProcessorData;
import com.vladsch.flexmark.util.data.DataHolder;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

import com.vladsch.flexmark.parser.InlineParserFactory;

/**
 * 用于创建行内元素的解析器
 */
public final class ParserFactory implements InlineParserFactory {

    /**
     * The raw Map and List are passed unchecked into InlineParser's typed constructor.
     */
    @Override
    public final com.vladsch.flexmark.parser.InlineParser inlineParser(DataHolder state, BitSet specialCharacters, BitSet delimiterCharacters, Map delimiterProcessors, LinkRefProcessorData referenceRepository, List extensions) {
        return new InlineParser(state, specialCharacters, delimiterCharacters, delimiterProcessors, referenceRepository, extensions);
    }
}
