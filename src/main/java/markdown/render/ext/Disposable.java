/*
 * Declares a single no-argument dispose operation for implementations to supply.
 */
package markdown.render.ext;

public interface Disposable {
    void dispose();
}
