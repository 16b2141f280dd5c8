/*
 * An empty final class with no members, declared only by name here.
 */
package com.selvivio.provider.notification.builder;

public final class PackageAnchor {}
