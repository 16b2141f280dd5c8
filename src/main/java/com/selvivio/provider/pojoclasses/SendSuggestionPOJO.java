/*
 * Adds no fields, so only what BasePOJO declares is read.
 */
package com.selvivio.provider.pojoclasses;

public class SendSuggestionPOJO extends BasePOJO {
}
