// Stand-in for libGDX Vector3 (a, b, c = x, y, z).
package b4;

public class m_2 {
    public float a, b, c;

    public m_2() {
    }

    public m_2(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
    }
}
