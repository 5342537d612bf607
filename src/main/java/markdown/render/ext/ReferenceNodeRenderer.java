package markdown.render.ext;

import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.sequence.BasedSequence;

import core.RendererContext;
import core.RenderingPhase;
import html.Reference;
import html.RenderOutput;

public class ReferenceNodeRenderer implements NodeRenderer {

    /**
     * Returns a new renderer for every context.
     */
    public static final CompatibleDrug FACTORY = new CompatibleDrug() {
        @Override
        public NodeRenderer apply(RendererContext context) {
            return new ReferenceNodeRenderer();
        }
    };

    ReferenceNodeRenderer() {
    }

    @Override
    public void render(Node node, RenderingPhase phase, RenderOutput output) {
        // Output is written only in the REFERENCES phase; other phases do nothing.
        if (phase != RenderingPhase.REFERENCES) return;

        // writes the reference held by the nearest enclosing reference node
        Node referenceNode = node.s(ReferenceNode.class);
        // instanceof is also false on null, so nothing is written when no reference node is found.
        if (referenceNode instanceof ReferenceNode) {
            output.append(((ReferenceNode) referenceNode).reference);
        }
    }

    public static class ReferenceNode extends Node {
        Reference reference;

        @Override
        public BasedSequence[] I() {
            return Node.y;
        }
    }
}
