package markdown.render.ext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import core.DependencyAware;
import core.InlineProcessor;
import core.InlineProcessorFactory;
import dependency.DependencyFilter;
import parser.InlineParserState;

/**
 * Wraps an InlineProcessorFactory; apply passes the state straight to the delegate.
 */
class DependencyFilterWrapper implements Function<InlineParserState, InlineProcessor>, DependencyFilter, DependencyAware {
    private final InlineProcessorFactory delegate;
    private List<DependencyFilterWrapper> sourceList;
    private Set<Class<?>> classCache = null;

    public DependencyFilterWrapper(List<DependencyFilterWrapper> sourceList, InlineProcessorFactory delegate) {
        this.delegate = delegate;
        this.sourceList = sourceList;
    }

    @Override
    public InlineProcessor apply(InlineParserState state) {
        return delegate.apply(state);
    }

    @Override
    public final Set<Class<?>> getExcludedTypes() {
        return null;
    }

    /**
     * Computed once. The first call keeps those delegates from sourceList whose class is in
     * getHandledTypes, then drops sourceList. Later calls return the cached set, which stays null
     * if handled types were null.
     */
    @Override
    public Set<Class<?>> getClassFilter() {
        if (classCache == null && sourceList != null) {
            Set handledTypes = getHandledTypes();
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
    public Set<Class<?>> getHandledTypes() {
        // Null when the delegate is not DependencyAware.
        return delegate instanceof DependencyAware ? ((DependencyAware) delegate).getHandledTypes() : null;
    }

    @Override
    public final boolean allowsDuplicates() {
        return false;
    }

    public InlineProcessorFactory getDelegate() {
        return delegate;
    }
}
