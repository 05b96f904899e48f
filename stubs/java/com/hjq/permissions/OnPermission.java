package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' OnPermission (not served here): the result of a permission request. */
public interface OnPermission {

    /** Some or all were granted; all tells which. */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; never: at least one may not be asked for again. */
    void noPermission(List<String> denied, boolean never);
}
