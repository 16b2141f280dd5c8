/*
 * Declares an empty final class with no fields or methods.
 */
package com.selvivio.provider.notification.local_service;

public final class ServiceStateHolder {
}
