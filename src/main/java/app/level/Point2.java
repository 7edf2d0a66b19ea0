/*
 * An immutable integer coordinate with value equality, used in lists and hash sets of selected
 * cells.
 */
package app.level;

public final class Point2 {
    public final int x;
    public final int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class otherClass = obj.getClass();
        Class<Point2> ownClass = Point2.class;
        // Classes are compared exactly, so only Point2 instances can be equal.
        if (otherClass != ownClass) {
            return false;
        }
        Point2 point = (Point2) obj;
        if (this.x != point.x) {
            return false;
        }
        if (this.y != point.y) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This gives 31*x + 961 + y, so (1,2) hashes to 994.
        return (this.x + 31) * 31 + this.y;
    }

    public final String toString() {
        return "(" + this.x + ", " + this.y + ")";
    }
}
