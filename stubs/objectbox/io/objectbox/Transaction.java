package io.objectbox;

/** Stand-in for ObjectBox on Arm Linux, which it has no native library for: each Box call is one transaction. */
public class Transaction {
}
