/*
 * Immutable holder of one ruler mark's text, set once and read back.
 */
package item;

/** One mark of a ruler: the text it shows. */
public class RuleItem {
    private final String content;

    public RuleItem(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
