/*
 * parse deletes every Unicode punctuation and whitespace character, so "a, b." becomes "ab".
 */
package speech;

/** The words of a recognised text, without the punctuation and spaces the recogniser adds. */
public class ResultParser {
    private final String text;

    public ResultParser(String text) {
        this.text = text;
    }

    public String parse() {
        return text.replaceAll("[\\p{P}\\s]", "");
    }
}
