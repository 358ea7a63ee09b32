package io.objectbox.model;

/**
 * Stand-in for ObjectBox's property type codes on Arm Linux: only the types this app's model uses.
 */
public final class PropertyType {

    public static final short Long = 6;
    public static final short String = 9;
}
