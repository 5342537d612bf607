package app.markup;

import com.vladsch.flexmark.util.ast.l_2;

import delimiter.DelimiterProcessor;

import state.InlineParserState;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

import inline.ParserExtension;

public class InlineParser extends InlineParserCore {

    public InlineParser(InlineParserState state, BitSet specialCharactersSet, BitSet delimiterCharactersSet, Map<Character, DelimiterProcessor> delimiterProcessors, ReferenceRepository referenceRepository, List<ParserExtension> inlineExtensions) {
        super(state, specialCharactersSet, delimiterCharactersSet, delimiterProcessors, referenceRepository, inlineExtensions);
    }

    @Override
    public void visit(l_2 node) {
        super.visit(node);
    }

}
