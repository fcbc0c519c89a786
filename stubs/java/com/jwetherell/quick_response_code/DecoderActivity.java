/*
 * Stand-in for the QR code scanner's DecoderActivity (com.jwetherell.quick_response_code, a camera
 * library not usable on this host): shows, in a view built in code, that the camera scanner is not
 * available here.
 */
package com.jwetherell.quick_response_code;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class DecoderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("QR-Scanner: Kamera hier nicht verfügbar");
        setContentView(textView);
    }
}
