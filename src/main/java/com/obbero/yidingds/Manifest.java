/*
 * Holds this app's custom permission name strings as constants in a nested class, so other code
 * can refer to them by field.
 */
package com.obbero.yidingds;

public final class Manifest {

    public final static class permission {
        public static final String C2D_MESSAGE = "com.obbero.yidingds.permission.C2D_MESSAGE";

        public static final String JPUSH_MESSAGE = "com.obbero.yidingds.permission.JPUSH_MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.obbero.yidingds.permission.MIPUSH_RECEIVE";
    }
}
