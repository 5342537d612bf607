/*
 * Adds the attributes stored on an enclosing ReferenceNode to the output while the NODE part of a
 * node is rendered. FACTORY creates a fresh renderer for each link resolver context.
 */
package markdown.render.ext;

import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.sequence.BasedSequence;

import com.vladsch.flexmark.html.renderer.LinkResolverContext;
import com.vladsch.flexmark.html.renderer.AttributablePart;
import com.vladsch.flexmark.util.html.Attributes;
import com.vladsch.flexmark.util.html.MutableAttributes;

public class ReferenceNodeRenderer implements NodeRenderer {

    public static final CompatibleDrug FACTORY = new CompatibleDrug() {
        @Override
        public NodeRenderer apply(LinkResolverContext context) {
            return new ReferenceNodeRenderer();
        }
    };

    ReferenceNodeRenderer() {
    }

    @Override
    public void render(Node node, AttributablePart phase, MutableAttributes output) {
        // Attributes are only added for the NODE part; every other part returns with the output
        // unchanged.
        if (phase != AttributablePart.NODE) return;

        // writes the reference held by the nearest enclosing reference node
        Node referenceNode = node.getAncestorOfType(ReferenceNode.class);
        // Also false when there is no such ancestor, so nodes outside a ReferenceNode add nothing.
        if (referenceNode instanceof ReferenceNode) {
            output.addValues(((ReferenceNode) referenceNode).reference);
        }
    }

    public static class ReferenceNode extends Node {
        /**
         * Package-private, so only code in this package can set it.
         */
        Attributes reference;

        @Override
        public BasedSequence[] getSegments() {
            return Node.EMPTY_SEGMENTS;
        }
    }
}
