/*
 * Subclass of BasePOJO with no members of its own.
 */
package com.selvivio.provider.pojoclasses;

public class ConnectionErrorPOJO extends BasePOJO {
}
