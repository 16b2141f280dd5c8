/*
 * Gives an initialize entry point that calls the private init with the context and prints any
 * exception instead of throwing it.
 */
package com.selvivio.provider.notification.builder.drivers;

import android.content.Context;

public class  PusheInitializer {

    private void init(Context context){
    }

    private void updateToken(Context context){
    }

    public void initialize(Context context){

        try{
            init(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
