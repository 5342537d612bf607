/*
 * Supplies Nodes, tests characters as start or end markers, and reports through isEmpty whether it
 * holds anything.
 */
package markdown.parser;

import java.util.function.Supplier;

public interface CharacterSupplier extends Supplier<com.vladsch.flexmark.util.ast.Node> {
    boolean isStartChar(char c);

    boolean isEndChar(char c);

    boolean isEmpty();
}
