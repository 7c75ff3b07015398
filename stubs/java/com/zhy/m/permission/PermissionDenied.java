/*
 * Stand-in for com.zhy.m.permission.PermissionDenied of hongyangAndroid's MPermissions
 * (mpermission-api), which no registry serves. Written here from its caller, RLoginActivity.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method to call when a permission asked with request code value is denied.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionDenied {

    int value();
}
