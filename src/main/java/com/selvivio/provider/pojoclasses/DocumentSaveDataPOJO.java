/*
 * Declares no fields of its own, so it carries only what BasePOJO provides.
 */
package com.selvivio.provider.pojoclasses;

public class DocumentSaveDataPOJO extends BasePOJO {

}
