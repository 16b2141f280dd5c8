/*
 * A final class with no members, so only its name exists.
 */
package com.selvivio.provider.notification.builder;

public final class PackageStub {}
