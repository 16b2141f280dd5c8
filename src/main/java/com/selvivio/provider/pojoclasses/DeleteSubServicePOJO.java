/*
 * Reply model whose data has no fields; Gson maps the rest by their Java names.
 */
package com.selvivio.provider.pojoclasses;

public class DeleteSubServicePOJO {
    public class Data {
    }

    public String response;
    public String mesg;
    public Data data;
    public String nekot;
}
