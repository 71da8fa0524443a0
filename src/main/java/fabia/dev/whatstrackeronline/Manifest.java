/*
 * Holds the C2D_MESSAGE permission name as a constant for use in code.
 */
package fabia.dev.whatstrackeronline;

public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE = "fabia.dev.whatstrackeronline.permission.C2D_MESSAGE";
    }
}
