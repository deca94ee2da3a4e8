// Stand-in for Minecraft's Vector3d: an immutable vector of doubles.
package net.minecraft.util.math.vector;

public class Vector3d {

    /** x, y, z */
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** subtract */
    public Vector3d func_178788_d(Vector3d other) {
        return new Vector3d(field_72450_a - other.field_72450_a, field_72448_b - other.field_72448_b,
                field_72449_c - other.field_72449_c);
    }

    /** length */
    public double func_72433_c() {
        return Math.sqrt(func_72430_b(this));
    }

    /** normalize */
    public Vector3d func_72432_b() {
        // A zero vector gives NaN here, where Minecraft's returns the zero vector below length
        // 1.0E-4.
        double length = func_72433_c();
        return new Vector3d(field_72450_a / length, field_72448_b / length, field_72449_c / length);
    }

    /** dotProduct */
    public double func_72430_b(Vector3d other) {
        return field_72450_a * other.field_72450_a + field_72448_b * other.field_72448_b
                + field_72449_c * other.field_72449_c;
    }

    /** squareDistanceTo */
    public double func_72436_e(Vector3d other) {
        Vector3d difference = func_178788_d(other);
        return difference.func_72430_b(difference);
    }
}
