package markdown.render.ext;

import com.vladsch.flexmark.util.ast.Node;

import core.RenderingPhase;
import html.RenderOutput;

/**
 * Called once per phase; implementations check phase before writing.
 */
public interface NodeRenderer {
    void render(Node node, RenderingPhase phase, RenderOutput output);
}
