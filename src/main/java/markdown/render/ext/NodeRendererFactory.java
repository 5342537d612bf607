package markdown.render.ext;

import java.util.function.Function;

import core.RendererContext;
import dependency.DependencyFilter;

/**
 * Redeclares apply so each context yields a NodeRenderer rather than a plain Object.
 */
public interface NodeRendererFactory extends Function<RendererContext, NodeRenderer>, DependencyFilter {
    NodeRenderer apply(RendererContext context);
}
