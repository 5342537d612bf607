package markdown.render.ext;

import java.util.Set;

/**
 * A renderer factory that depends on no other factory (ReferenceNodeRenderer.FACTORY is one).
 */
public abstract class CompatibleDrug implements NodeRendererFactory {
    @Override
    public Set<Class<?>> getAfterDependents() {
        return null;
    }

    @Override
    public Set<Class<?>> getBeforeDependents() {
        return null;
    }

    @Override
    public boolean affectsGlobalScope() {
        return false;
    }
}
