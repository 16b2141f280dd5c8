/*
 * Activity that fills a CImages view with a fixed array of relative image paths and gives a
 * CVoiceDesc view a title and an audio address. All the data is set once in onCreate, and nothing
 * is loaded or changed after that.
 */
package com.selvivio.provider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvivio.provider.utils.CImages;
import com.selvivio.provider.utils.CVoiceDesc;

public class TestActivityJava extends AppCompatActivity {
    boolean active = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_java);

        CImages cImages = findViewById(R.id.imageList);

        CVoiceDesc voiceDesc = findViewById(R.id.c_voice_desc);

        // The paths are passed exactly as written, including the one that appears five times, so
        // the view receives all eight entries.
        String[] imageResourceIds = {
                "images/bookings/2676176/63fn_1695708547.jpg",
                "images/bookings/2676176/SnHD_1695708547.jpg",
                "images/bookings/2676176/5cp9_1695708547.jpg",
                "images/bookings/2676176/5cp9_1695708547.jpg",
                "images/bookings/2676176/5cp9_1695708547.jpg",
                "images/bookings/2676176/5cp9_1695708547.jpg",
                "images/bookings/2676176/5cp9_1695708547.jpg",
                "images/bookings/2676176/bVMy_1695708547.jpg"
        };

        // Set the image data
        cImages.setData(imageResourceIds);

        // setTitle returns an object that setAudio is called on, which lets the title and the
        // audio source be set in one chained statement.
        voiceDesc.setTitle("توضیحاااات").setAudio("https://dl.musicguitars.ir/Music/Shadmehr%20Aghili/320/Shadmehr%20Aghili%20-%20Tamasha%20%5B320%5D.mp3");

    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
