/*
 * Inflates its layout and wires the start button to launch MainActivity with an explicit intent.
 * It never calls finish, so it stays on the back stack beneath the editor it opens.
 */
package com.cyledex.signature.logomaker.design;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Start screen that Splash_activity opens: its one button opens the editor, MainActivity.
 */
public class Start_acivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_acivity);
        findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start_acivity.this, MainActivity.class));
            }
        });
    }
}
