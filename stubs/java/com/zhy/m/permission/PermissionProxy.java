/*
 * Stand-in for com.zhy.m.permission.PermissionProxy of hongyangAndroid's MPermissions
 * (mpermission-api), which no registry serves. Written here from its caller,
 * RLoginActivity$$PermissionProxy.
 */
package com.zhy.m.permission;

/**
 * Delivers the outcome of a runtime permission request to the host's annotated methods. An
 * implementation is named after the host class plus "$$PermissionProxy".
 */
public interface PermissionProxy<T> {

    /**
     * All permissions of requestCode were granted: calls source's @PermissionGrant(requestCode)
     * method.
     */
    void grant(T source, int requestCode);

    /**
     * Some permission of requestCode was denied: calls source's @PermissionDenied(requestCode)
     * method.
     */
    void denied(T source, int requestCode);

    /**
     * Calls source's rationale method for requestCode, if it has one.
     */
    void rationale(T source, int requestCode);

    /**
     * Whether a rationale should be shown before asking for requestCode.
     */
    boolean needShowRationale(int requestCode);
}
