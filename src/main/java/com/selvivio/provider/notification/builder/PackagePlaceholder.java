/*
 * A final class with an empty body, so it adds no behavior.
 */
package com.selvivio.provider.notification.builder;

public final class PackagePlaceholder {}
