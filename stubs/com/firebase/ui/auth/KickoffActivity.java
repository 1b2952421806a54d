package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.data.model.FlowParameters;

/**
 * Stand-in for FirebaseUI Auth's sign-in screen. No account can sign in here, so it finishes
 * cancelled at once.
 */
public class KickoffActivity extends Activity {

    /** The intent that opens the sign-in screen with these parameters. */
    public static Intent createIntent(Context context, FlowParameters params) {
        return new Intent(context, KickoffActivity.class).putExtra("extra_flow_params", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
