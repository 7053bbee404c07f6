/*
 * Turns clicks on the home activity's buttons into credential operations, matching the clicked
 * view against each button field and writing the outcome, or any exception, into infoText. The
 * first button creates and saves a key pair, and the fourth clears the store. The other two need a
 * stored pair: one signs 32 random bytes, the other verifies the kept signature. challenge and
 * signature live across clicks, so verifying relies on an earlier sign on this listener.
 */
package com.renlelio.SecureCredential.agent;

import android.util.Base64;
import android.view.View;

import java.security.KeyPair;
import java.security.SecureRandom;

/**
 * The four buttons of the home screen: create and store a credential, sign a fresh challenge
 * with it, verify that signature, remove it. Each writes its outcome into infoText.
 */
public class CredentialClickListener implements View.OnClickListener {
	CredentialHomeActivity home;
	byte[] challenge, signature;

	public CredentialClickListener(CredentialHomeActivity home) {
		this.home = home;
	}

	@Override
	public void onClick(View v) {
		String info;
		try {
			KeyPair pair;
			if (v == home.button1) {
				pair = home.softMethods.createKeyPair();
				home.sdkService.save(pair);
				info = "Credential created: " + text(pair.getPublic().getEncoded());
			} else if (v == home.button4) {
				home.sdkService.remove();
				// Dropping the signature makes a later verify report that nothing was signed.
				signature = null;
				info = "Credential removed";
			} else if ((pair = home.sdkService.load()) == null) {
				info = "No credential stored";
			} else if (v == home.button2) {
				challenge = new byte[32];
				new SecureRandom().nextBytes(challenge);
				signature = home.softMethods.sign(pair.getPrivate(), challenge);
				info = "Challenge signed: " + text(signature);
			} else if (signature == null) {
				info = "Nothing signed to verify";
			} else {
				info = home.softMethods.verify(pair.getPublic(), challenge, signature)
						? "Signature verified" : "Signature does not match the credential";
			}
		} catch (Exception e) {
			info = "Failed: " + e;
		}
		home.infoText.setText(info);
	}

	static String text(byte[] b) {
		return Base64.encodeToString(b, Base64.NO_WRAP);
	}
}
