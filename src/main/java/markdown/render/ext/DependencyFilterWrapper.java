/*
 * Wraps a flexmark node renderer factory so it can be ordered among sibling wrappers. Rendering is
 * forwarded unchanged to the delegate. The before-dependents are the classes of sibling delegates
 * that the delegate itself reports delegating to. The sibling list is read only on the first
 * getBeforeDependents call and then dropped, so the result is fixed from then on.
 */
package markdown.render.ext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import com.vladsch.flexmark.html.renderer.DelegatingNodeRendererFactory;
import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;
import com.vladsch.flexmark.util.dependency.Dependent;
import com.vladsch.flexmark.util.data.DataHolder;

class DependencyFilterWrapper implements Function<DataHolder, NodeRenderer>, Dependent, DelegatingNodeRendererFactory {
    private final NodeRendererFactory delegate;
    /**
     * Shared list of sibling wrappers, set to null after the first dependency lookup.
     */
    private List<DependencyFilterWrapper> sourceList;
    /**
     * Lazily built result of getBeforeDependents; stays null for good when the delegate reports no
     * delegates.
     */
    private Set<Class<?>> classCache = null;

    public DependencyFilterWrapper(List<DependencyFilterWrapper> sourceList, NodeRendererFactory delegate) {
        this.delegate = delegate;
        this.sourceList = sourceList;
    }

    @Override
    public NodeRenderer apply(DataHolder state) {
        return delegate.apply(state);
    }

    @Override
    public final Set<Class<?>> getAfterDependents() {
        return null;
    }

    @Override
    public Set<Class<?>> getBeforeDependents() {
        // Example: siblings wrap factories A, B and C and the delegate reports {A, D}; the loop
        // yields {A.class}, since no sibling wraps a D.
        if (classCache == null && sourceList != null) {
            Set handledTypes = getDelegates();
            if (handledTypes != null) {
                classCache = new HashSet<Class<?>>();

                for (DependencyFilterWrapper processorFactory : sourceList) {
                    if (handledTypes.contains(processorFactory.getDelegate().getClass())) {
                        classCache.add(processorFactory.getDelegate().getClass());
                    }
                }
            }
            // no longer needed
            sourceList = null;
        }
        return classCache;
    }

    @Override
    public Set<Class<?>> getDelegates() {
        return delegate instanceof DelegatingNodeRendererFactory ? ((DelegatingNodeRendererFactory) delegate).getDelegates() : null;
    }

    @Override
    public final boolean affectsGlobalScope() {
        return false;
    }

    public NodeRendererFactory getDelegate() {
        return delegate;
    }
}
