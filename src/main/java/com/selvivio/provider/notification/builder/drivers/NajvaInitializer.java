/*
 * Gives a single initialize entry point that calls the private init with the application, printing
 * any exception instead of letting it propagate.
 */
package com.selvivio.provider.notification.builder.drivers;

import android.app.Application;
import android.content.Context;

public class NajvaInitializer {
    private void init(Application application){}

    private void updateToken(Context context){}


    public void initialize(Application application){

        try{
            init(application);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
