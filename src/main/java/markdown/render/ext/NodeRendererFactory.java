/*
 * Builds a NodeRenderer from a link resolver context and, as a Dependent, can declare its ordering
 * relative to other factories.
 */
package markdown.render.ext;

import java.util.function.Function;

import com.vladsch.flexmark.html.renderer.LinkResolverContext;
import com.vladsch.flexmark.util.dependency.Dependent;

public interface NodeRendererFactory extends Function<LinkResolverContext, NodeRenderer>, Dependent {
    NodeRenderer apply(LinkResolverContext context);
}
