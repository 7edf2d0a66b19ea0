// Stand-in for libGDX IntArray (a = items, b = size; d(n) = resize).
package i4;

public class k_2 {
    public int[] a = new int[16];
    public int b;

    /** resize */
    public int[] d(int newSize) {
        int[] items = new int[newSize];
        System.arraycopy(a, 0, items, 0, Math.min(b, newSize));
        a = items;
        return items;
    }
}
