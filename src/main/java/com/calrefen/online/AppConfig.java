/*
 * Holds a compile-time debug switch as one public constant.
 */
package com.calrefen.online;

public final class AppConfig {
    public static final boolean DEBUG = true;
}
