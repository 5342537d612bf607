/*
 * Extends flexmark's InlineParserImpl without changing behaviour: the constructor forwards every
 * argument and initializeDocument only calls the parent. ParserFactory creates it.
 */
package app.markup;

import com.vladsch.flexmark.util.ast.Document;

import com.vladsch.flexmark.parser.delimiter.DelimiterProcessor;

import com.vladsch.flexmark.util.data.DataHolder;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

import com.vladsch.flexmark.parser.InlineParserExtensionFactory;
import com.vladsch.flexmark.parser.internal.InlineParserImpl;
import com.vladsch.flexmark.parser.internal.LinkRefProcessorData;

public class InlineParser extends InlineParserImpl {

    /**
     * Arguments reach InlineParserImpl in the same order they are received.
     */
    public InlineParser(DataHolder state, BitSet specialCharactersSet, BitSet delimiterCharactersSet, Map<Character, DelimiterProcessor> delimiterProcessors, LinkRefProcessorData referenceRepository, List<InlineParserExtensionFactory> inlineExtensions) {
        super(state, specialCharactersSet, delimiterCharactersSet, delimiterProcessors, referenceRepository, inlineExtensions);
    }

    @Override
    public void initializeDocument(Document node) {
        super.initializeDocument(node);
    }

}
