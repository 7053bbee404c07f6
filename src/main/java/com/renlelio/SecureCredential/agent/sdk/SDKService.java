/*
 * Keeps a single key pair in the private preferences file "credential", as Base64 strings under
 * "public" and "private". save overwrites both entries and remove clears the file, each committing
 * synchronously. load rebuilds the public key from its X.509 encoding and the private key from its
 * PKCS#8 encoding with a KeyFactory for SoftMethods.ALGORITHM, and returns null unless both
 * strings are present.
 */
package com.renlelio.SecureCredential.agent.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.renlelio.SecureCredential.CoreComponent.SoftMethods;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * The agent's credential store: one key pair in the app's private preferences.
 */
public class SDKService {
	SharedPreferences store;

	public SDKService(Context context) {
		store = context.getSharedPreferences("credential", Context.MODE_PRIVATE);
	}

	public void save(KeyPair pair) {
		store.edit().putString("public", Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP))
				.putString("private", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP)).commit();
	}

	/**
	 * The stored key pair, or null when there is none.
	 */
	public KeyPair load() throws GeneralSecurityException {
		String pub = store.getString("public", null), key = store.getString("private", null);
		// A single missing entry is enough to report no credential.
		if (pub == null || key == null) {
			return null;
		}
		KeyFactory factory = KeyFactory.getInstance(SoftMethods.ALGORITHM);
		return new KeyPair(factory.generatePublic(new X509EncodedKeySpec(Base64.decode(pub, Base64.NO_WRAP))),
				factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP))));
	}

	public void remove() {
		store.edit().clear().commit();
	}
}
