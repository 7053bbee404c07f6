/*
 * Shows the credential home screen: onCreate inflates the layout and creates an SDKService bound
 * to this activity plus a SoftMethods instance, then onStart finds the views and sends all four
 * buttons' clicks to one shared CredentialClickListener.
 */
package com.renlelio.SecureCredential.agent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.SOLRIVIA.DDL.R;
import com.renlelio.SecureCredential.CoreComponent.SoftMethods;
import com.renlelio.SecureCredential.agent.sdk.SDKService;

public class CredentialHomeActivity extends Activity {
	public Button button1;
	public Button button4;
	public Button button2;
	public Button button3;
	public TextView infoText;
	public ScrollView contentScroll;
	SoftMethods softMethods;
	SDKService sdkService;
	private View.OnClickListener clickListener;

	public CredentialHomeActivity() {
		// Built before onCreate and given this activity, so it can reach the public view fields
		// filled in onStart.
		clickListener = new CredentialClickListener(this);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.credential_home);
		sdkService = new SDKService(this);
		softMethods = new SoftMethods();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every onStart, after onCreate's setContentView has inflated these views.
		infoText = findViewById(R.id.infoText);
		button1 = findViewById(R.id.button1);
		contentScroll = findViewById(R.id.contentScroll);
		button2 = findViewById(R.id.button2);
		button4 = findViewById(R.id.button4);
		button3 = findViewById(R.id.button3);
		button1.setOnClickListener(clickListener);
		button2.setOnClickListener(clickListener);
		button4.setOnClickListener(clickListener);
		button3.setOnClickListener(clickListener);
	}
}
