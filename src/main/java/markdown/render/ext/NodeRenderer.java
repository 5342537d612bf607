/*
 * Takes a node, the attributable part being rendered and mutable attributes that implementations
 * may add values to.
 */
package markdown.render.ext;

import com.vladsch.flexmark.util.ast.Node;

import com.vladsch.flexmark.html.renderer.AttributablePart;
import com.vladsch.flexmark.util.html.MutableAttributes;

public interface NodeRenderer {
    void render(Node node, AttributablePart phase, MutableAttributes output);
}
