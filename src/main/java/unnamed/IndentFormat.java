package unnamed;

public final class IndentFormat {
    /**
     * d has an empty newline and indent. e uses "\n" with a two-space indent and indents lines.
     */
    public static final  IndentFormat
        d = new IndentFormat("", "", false);
    public static final  IndentFormat
        e = new IndentFormat("\n", "  ", true);

    public final String b;
    public final boolean c;
    public final String a;

    /**
     * newline may contain only \r and \n characters, and indent only spaces and tabs. An empty
     * string passes both checks.
     */
    public IndentFormat(String newline, String indent, boolean indentLines) {
        if (!newline.matches("[\r\n]*")) {
            wb1.k("Only combinations of \\n and \\r are allowed in newline.");
            // If wb1.k returns, throw null still ends construction with a NullPointerException.
            throw null;
        }

        if (!(indent.matches("[ \t]*"))) {
            wb1.k("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }

        this.a = newline;
        this.b = indent;
        this.c = indentLines;
    }

}
