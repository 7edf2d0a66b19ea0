// Stands in for the R8-outlined string concatenation helper.
package app.config;

public final class StringConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
