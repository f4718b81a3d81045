/*
 * Hands the Intent that started this activity to AuthClient's singleton, then finishes right away.
 */
package com.drataro.opensdk.base;

import android.app.Activity;
import android.os.Bundle;

public class TPAssistActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthClient.getInstance().handleIntent(getIntent());
        finish();
    }
}
