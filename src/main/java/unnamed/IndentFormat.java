/*
 * An immutable setting for writing text: the line break, the indent unit, and whether lines are
 * indented, with two ready presets.
 */
package unnamed;

public final class IndentFormat {
    /**
     * COMPACT has an empty newline and indent. PRETTY uses "\n" with a two-space indent and
     * indents lines.
     */
    public static final  IndentFormat
        COMPACT = new IndentFormat("", "", false);
    public static final  IndentFormat
        PRETTY = new IndentFormat("\n", "  ", true);

    public final String indent;
    public final boolean indentLines;
    public final String newline;

    /**
     * newline may contain only \r and \n characters, and indent only spaces and tabs. An empty
     * string passes both checks.
     */
    public IndentFormat(String newline, String indent, boolean indentLines) {
        // matches tests the whole string, so "\r\n" passes but "\n\t" fails because of the tab.
        if (!newline.matches("[\r\n]*")) {
            wb1.k("Only combinations of \\n and \\r are allowed in newline.");
            // If wb1.k returns, throw null still ends construction with a NullPointerException.
            throw null;
        }

        // A mix such as " \t " passes; any other character, including a non-breaking space, fails.
        if (!(indent.matches("[ \t]*"))) {
            wb1.k("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }

        this.newline = newline;
        this.indent = indent;
        // indentLines is stored unchecked; it only has a meaning together with the indent string.
        this.indentLines = indentLines;
    }

}
