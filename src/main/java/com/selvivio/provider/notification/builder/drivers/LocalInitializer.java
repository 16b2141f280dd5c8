/*
 * Holds a local driver initializer whose initialize method performs no work.
 */
package com.selvivio.provider.notification.builder.drivers;

class LocalInitializer {

    public void initialize(){
    }
}
