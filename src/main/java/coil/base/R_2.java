/*
 * Holds one integer resource ID, coil_request_manager, in a non-instantiable id group.
 */
package coil.base;

public final class R_2 {

    public static final class id {
        public static int coil_request_manager = 2131165232;

        private id() {
        }
    }

    private R_2() {
    }
}
