/*
 * Seven parsing stages listed from NONE to DONE; each ordinal follows this order.
 */
package markdown.parser;

public enum ParsingPhase {
    NONE,
    STARTING,
    PARSE_BLOCKS,
    PRE_PROCESS_PARAGRAPHS,
    PRE_PROCESS_BLOCKS,
    PARSE_INLINES,
    DONE
}
