/*
 * Formats JSON through one formatter chosen at class load: GsonFormatter's when buildIfSupported
 * returns non-null, else this base class, whose format returns an empty string, as formatJSON does
 * on any exception.
 */
package com.garleria.base.http.Interceptor.formatter;

public class JSONFormatter {
    static final JSONFormatter FORMATTER = findJSONFormatter();

    public static String formatJSON(String json) {
        try {
            return JSONFormatter.FORMATTER.format(json);
        } catch (Exception e) {
            return "";
        }
    }

    private static JSONFormatter findJSONFormatter() {
        JSONFormatter format = GsonFormatter.buildIfSupported();
        if (format != null) return format;
        return new JSONFormatter();
    }

    String format(String json) {
        return "";
    }
}
