/*
 * Declares an empty public class with no fields, methods or nested types.
 */
package com.solnevik.core.common.constants;

public class Constants {
}
