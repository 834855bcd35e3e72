/*
 * Holds the app's custom read permission name as a compile-time string constant.
 */
package kr.co.mivovex.RetailMode.K;

public final class  Manifest {
    public static final class permission {
        public static final String READ="kr.co.mivovex.RetailMode.permission.READ";
    }
}
