/*
 * Stand-in for com.zhy.m.permission.PermissionGrant of hongyangAndroid's MPermissions
 * (mpermission-api), which no registry serves. Written here from its caller, RLoginActivity.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method to call when every permission asked with request code value is granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionGrant {

    int value();
}
