// Stands in for Play services appset result parcel (a = id, b = scope).
package h6;

public final class e_2 {
    public final String a;
    public final int b;

    public e_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
