/*
 * Holds an empty final class that declares no fields, constructors or methods.
 */
package com.quarovik;

public final class MainActivity$$ExternalSyntheticApiModelOutline0 {
}
