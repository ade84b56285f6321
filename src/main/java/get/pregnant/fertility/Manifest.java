/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package get.pregnant.fertility;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="get.pregnant.fertility.permission.C2D_MESSAGE";
    }
}
