/*
 * Abstract BlockParserFactory base; its constructor takes options but stores nothing.
 */
package markdown.parser;

import com.vladsch.flexmark.util.data.DataHolder;

public abstract class BaseBlockParserFactory implements BlockParserFactory {
    public BaseBlockParserFactory(DataHolder options) {
    }
}
