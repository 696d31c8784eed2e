/* Stand-in for the platform server, which cannot be had here (see README, "Stand-in platform server"). */
package com.quavedex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform server: the "criteria" query parameter in the forms the program sends
 * (a = b, a > millis, a IN (..), a NOT IN (..), a = null, LIKE, AND / OR / NOT, brackets and a
 * trailing ORDER BY), tested against stored JSON records by walking dotted paths through objects
 * and lists. A path that runs through a list matches when any element matches.
 */
final class Criteria {

    private interface Cond {
        boolean test(JsonObject record);
    }

    private static final class Token {
        final char kind; // w = word, s = quoted string, o = operator, p = punctuation
        final String text;

        Token(char kind, String text) {
            this.kind = kind;
            this.text = text;
        }

        boolean is(String keyword) {
            return kind == 'w' && text.equalsIgnoreCase(keyword);
        }
    }

    /** A literal; null text stands for the keyword null. */
    private static final class Lit {
        final String text;

        Lit(String text) {
            this.text = text;
        }
    }

    private final List<Token> tokens = new ArrayList<>();
    private int pos;
    private final Cond where;
    private final List<String> orderPaths = new ArrayList<>();
    private final List<Boolean> orderDesc = new ArrayList<>();

    private Criteria(String text) {
        tokenize(text == null ? "" : text);
        Cond cond = null;
        if (pos < tokens.size() && !tokens.get(pos).is("order")) {
            cond = parseOr();
        }
        if (pos < tokens.size() && tokens.get(pos).is("order")) {
            pos++;
            expectWord("by");
            do {
                orderPaths.add(parsePath());
                boolean desc = false;
                if (peekWord("desc")) {
                    desc = true;
                    pos++;
                } else if (peekWord("asc")) {
                    pos++;
                }
                orderDesc.add(desc);
            } while (accept(","));
        }
        if (pos < tokens.size()) {
            throw new IllegalArgumentException("Unexpected '" + tokens.get(pos).text + "' in criteria");
        }
        where = cond;
    }

    static Criteria parse(String text) {
        return new Criteria(text);
    }

    boolean test(JsonObject record) {
        return where == null || where.test(record);
    }

    void sort(List<JsonObject> rows) {
        for (int i = orderPaths.size() - 1; i >= 0; i--) {
            final String path = orderPaths.get(i);
            Comparator<JsonObject> comparator = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return compareValues(values(a, path).get(0), values(b, path).get(0));
                }
            };
            Collections.sort(rows, orderDesc.get(i) ? Collections.reverseOrder(comparator) : comparator);
        }
    }

    // ---------------------------------------------------------------- parsing

    private void tokenize(String s) {
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '(' || c == ')' || c == ',') {
                tokens.add(new Token('p', String.valueOf(c)));
                i++;
            } else if (c == '\'' || c == '"') {
                StringBuilder text = new StringBuilder();
                int j = i + 1;
                while (j < s.length()) {
                    char d = s.charAt(j);
                    if (d == c && j + 1 < s.length() && s.charAt(j + 1) == c) {
                        text.append(c);
                        j += 2;
                    } else if (d == c) {
                        break;
                    } else {
                        text.append(d);
                        j++;
                    }
                }
                tokens.add(new Token('s', text.toString()));
                i = j + 1;
            } else if ("=<>!".indexOf(c) >= 0) {
                String two = i + 1 < s.length() ? s.substring(i, i + 2) : "";
                if (two.equals("==") || two.equals("!=") || two.equals("<>") || two.equals(">=") || two.equals("<=")) {
                    tokens.add(new Token('o', two));
                    i += 2;
                } else {
                    tokens.add(new Token('o', String.valueOf(c)));
                    i++;
                }
            } else {
                int j = i;
                while (j < s.length() && !Character.isWhitespace(s.charAt(j)) && "(),'\"=<>!".indexOf(s.charAt(j)) < 0) {
                    j++;
                }
                tokens.add(new Token('w', s.substring(i, j)));
                i = j;
            }
        }
    }

    private boolean peekWord(String keyword) {
        return pos < tokens.size() && tokens.get(pos).is(keyword);
    }

    private boolean accept(String punctuation) {
        if (pos < tokens.size() && tokens.get(pos).kind == 'p' && tokens.get(pos).text.equals(punctuation)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String punctuation) {
        if (!accept(punctuation)) {
            throw new IllegalArgumentException("Expected '" + punctuation + "' in criteria");
        }
    }

    private void expectWord(String keyword) {
        if (!peekWord(keyword)) {
            throw new IllegalArgumentException("Expected " + keyword + " in criteria");
        }
        pos++;
    }

    private Token next() {
        if (pos >= tokens.size()) {
            throw new IllegalArgumentException("Criteria ends too early");
        }
        return tokens.get(pos++);
    }

    private Cond parseOr() {
        Cond cond = parseAnd();
        while (peekWord("or")) {
            pos++;
            final Cond left = cond, right = parseAnd();
            cond = new Cond() {
                @Override
                public boolean test(JsonObject r) {
                    return left.test(r) || right.test(r);
                }
            };
        }
        return cond;
    }

    private Cond parseAnd() {
        Cond cond = parseUnary();
        while (peekWord("and")) {
            pos++;
            final Cond left = cond, right = parseUnary();
            cond = new Cond() {
                @Override
                public boolean test(JsonObject r) {
                    return left.test(r) && right.test(r);
                }
            };
        }
        return cond;
    }

    private Cond parseUnary() {
        if (peekWord("not")) {
            pos++;
            final Cond inner = parseUnary();
            return new Cond() {
                @Override
                public boolean test(JsonObject r) {
                    return !inner.test(r);
                }
            };
        }
        if (accept("(")) {
            Cond inner = parseOr();
            expect(")");
            return inner;
        }
        return parseComparison();
    }

    /** A dotted path; "majorType .dataCode" (a space before the dot) is one path. */
    private String parsePath() {
        Token first = next();
        if (first.kind != 'w') {
            throw new IllegalArgumentException("Expected a field name in criteria");
        }
        StringBuilder path = new StringBuilder(first.text);
        while (pos < tokens.size() && tokens.get(pos).kind == 'w'
                && (tokens.get(pos).text.startsWith(".") || path.charAt(path.length() - 1) == '.')) {
            path.append(tokens.get(pos++).text);
        }
        return path.toString();
    }

    private Lit parseValue() {
        Token t = next();
        if (t.kind == 's') {
            return new Lit(t.text);
        }
        if (t.kind == 'w') {
            return t.is("null") ? new Lit(null) : new Lit(t.text);
        }
        throw new IllegalArgumentException("Expected a value in criteria");
    }

    private List<Lit> parseList() {
        expect("(");
        List<Lit> list = new ArrayList<>();
        if (accept(")")) {
            return list;
        }
        do {
            list.add(parseValue());
        } while (accept(","));
        expect(")");
        return list;
    }

    private Cond parseComparison() {
        final String path = parsePath();
        if (peekWord("is")) {
            pos++;
            final boolean negate = peekWord("not");
            if (negate) {
                pos++;
            }
            expectWord("null");
            return nullTest(path, negate);
        }
        boolean negate = false;
        if (peekWord("not")) {
            pos++;
            negate = true;
        }
        if (peekWord("in")) {
            pos++;
            final List<Lit> list = parseList();
            final boolean not = negate;
            return new Cond() {
                @Override
                public boolean test(JsonObject r) {
                    boolean found = false;
                    for (JsonElement v : values(r, path)) {
                        for (Lit lit : list) {
                            found |= equal(v, lit);
                        }
                    }
                    return found != not;
                }
            };
        }
        if (peekWord("like")) {
            pos++;
            final Pattern pattern = likePattern(parseValue().text);
            final boolean not = negate;
            return new Cond() {
                @Override
                public boolean test(JsonObject r) {
                    boolean found = false;
                    for (JsonElement v : values(r, path)) {
                        String s = scalar(v);
                        found |= s != null && pattern.matcher(s).matches();
                    }
                    return found != not;
                }
            };
        }
        if (negate) {
            throw new IllegalArgumentException("Expected IN or LIKE after NOT in criteria");
        }
        Token op = next();
        if (op.kind != 'o') {
            throw new IllegalArgumentException("Expected an operator after " + path + " in criteria");
        }
        final String operator = op.text;
        final Lit lit = parseValue();
        if (lit.text == null) {
            return nullTest(path, !operator.equals("=") && !operator.equals("=="));
        }
        return new Cond() {
            @Override
            public boolean test(JsonObject r) {
                List<JsonElement> vs = values(r, path);
                if (operator.equals("!=") || operator.equals("<>")) {
                    for (JsonElement v : vs) {
                        if (equal(v, lit)) {
                            return false;
                        }
                    }
                    return true;
                }
                for (JsonElement v : vs) {
                    if (operator.equals("=") || operator.equals("==")) {
                        if (equal(v, lit)) {
                            return true;
                        }
                    } else {
                        Integer c = compareToLiteral(v, lit);
                        if (c != null && ((operator.equals(">") && c > 0) || (operator.equals("<") && c < 0)
                                || (operator.equals(">=") && c >= 0) || (operator.equals("<=") && c <= 0))) {
                            return true;
                        }
                    }
                }
                return false;
            }
        };
    }

    private static Cond nullTest(final String path, final boolean notNull) {
        return new Cond() {
            @Override
            public boolean test(JsonObject r) {
                boolean anyNull = false, anyValue = false;
                for (JsonElement v : values(r, path)) {
                    if (v.isJsonNull()) {
                        anyNull = true;
                    } else {
                        anyValue = true;
                    }
                }
                return notNull ? anyValue : anyNull;
            }
        };
    }

    private static Pattern likePattern(String like) {
        StringBuilder regex = new StringBuilder();
        for (char c : (like == null ? "" : like).toCharArray()) {
            if (c == '%') {
                regex.append(".*");
            } else if (c == '_') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    // ---------------------------------------------------------------- values

    /**
     * Every value at a dotted path; lists along the way are walked element by element, and a
     * missing value or an empty list gives JSON null. A leading one- or two-letter query alias
     * ("c.id", "m.iE...") that the record does not hold is skipped.
     */
    static List<JsonElement> values(JsonObject record, String path) {
        String[] segments = path.replace(" ", "").split("\\.");
        int start = 0;
        if (segments.length > 1 && segments[0].length() <= 2 && !record.has(segments[0])) {
            start = 1;
        }
        List<JsonElement> current = new ArrayList<>();
        current.add(record);
        for (int i = start; i < segments.length; i++) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement e : current) {
                JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(segments[i]) : null;
                addFlat(next, v);
            }
            current = next;
        }
        return current;
    }

    private static void addFlat(List<JsonElement> out, JsonElement v) {
        if (v == null || v.isJsonNull()) {
            out.add(JsonNull.INSTANCE);
        } else if (v.isJsonArray()) {
            JsonArray array = v.getAsJsonArray();
            if (array.size() == 0) {
                out.add(JsonNull.INSTANCE);
            }
            for (JsonElement element : array) {
                addFlat(out, element);
            }
        } else {
            out.add(v);
        }
    }

    /** The text a value compares as: a primitive's text, or a reference's dataCode or code. */
    static String scalar(JsonElement v) {
        if (v == null || v.isJsonNull()) {
            return null;
        }
        if (v.isJsonObject()) {
            JsonObject o = v.getAsJsonObject();
            for (String key : new String[] {"dataCode", "code"}) {
                if (o.has(key) && o.get(key).isJsonPrimitive()) {
                    return o.get(key).getAsString();
                }
            }
            return null;
        }
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            return p.getAsString();
        }
        return null;
    }

    static BigDecimal number(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean equal(JsonElement v, Lit lit) {
        if (lit.text == null) {
            return v.isJsonNull();
        }
        String s = scalar(v);
        if (s == null) {
            return false;
        }
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
            boolean b = v.getAsBoolean();
            return lit.text.equalsIgnoreCase(String.valueOf(b)) || lit.text.equals(b ? "1" : "0");
        }
        BigDecimal a = number(s), b = number(lit.text);
        if (a != null && b != null) {
            return a.compareTo(b) == 0;
        }
        return s.equals(lit.text);
    }

    /** Null when the two cannot be compared (a number against a text that is not one). */
    private static Integer compareToLiteral(JsonElement v, Lit lit) {
        String s = scalar(v);
        if (s == null) {
            return null;
        }
        BigDecimal a = number(s), b = number(lit.text);
        if (a != null && b != null) {
            return a.compareTo(b);
        }
        if (a != null || b != null) {
            return null;
        }
        return s.compareTo(lit.text);
    }

    private static int compareValues(JsonElement x, JsonElement y) {
        String a = scalar(x), b = scalar(y);
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        BigDecimal na = number(a), nb = number(b);
        if (na != null && nb != null) {
            return na.compareTo(nb);
        }
        return a.compareToIgnoreCase(b);
    }
}
