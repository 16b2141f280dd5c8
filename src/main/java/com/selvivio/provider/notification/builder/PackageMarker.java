/*
 * An empty final class with no fields, methods or constructors declared.
 */
package com.selvivio.provider.notification.builder;

public final class PackageMarker {}
