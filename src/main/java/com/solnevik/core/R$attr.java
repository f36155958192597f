package com.solnevik.core;

/**
 * No fields are declared, so no attribute IDs can be looked up through this class.
 */
public final class R$attr {
}
