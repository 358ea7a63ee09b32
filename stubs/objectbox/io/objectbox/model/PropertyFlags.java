package io.objectbox.model;

/**
 * Stand-in for ObjectBox's property flags on Arm Linux: only the flag this app's model uses.
 */
public final class PropertyFlags {

    public static final int ID = 1;
}
