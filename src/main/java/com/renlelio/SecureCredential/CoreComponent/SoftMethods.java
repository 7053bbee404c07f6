/*
 * Provides the credential's cryptography in software: it creates EC key pairs and signs or checks
 * data with ECDSA over SHA-256. Keys come from createKeyPair, and a signature from sign is checked
 * by verify against the same bytes. No state is kept between calls.
 */
package com.renlelio.SecureCredential.CoreComponent;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/**
 * The credential's cryptography in software: an EC key pair, ECDSA signatures over SHA-256.
 */
public class SoftMethods {
	public static final String ALGORITHM = "EC", SIGNATURE = "SHA256withECDSA";

	public KeyPair createKeyPair() throws GeneralSecurityException {
		KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
		// Asks the provider for a 256-bit curve.
		generator.initialize(256);
		return generator.generateKeyPair();
	}

	public byte[] sign(PrivateKey key, byte[] data) throws GeneralSecurityException {
		Signature s = Signature.getInstance(SIGNATURE);
		s.initSign(key);
		s.update(data);
		// The JCA returns the ECDSA signature DER-encoded, so its length varies slightly from call
		// to call.
		return s.sign();
	}

	public boolean verify(PublicKey key, byte[] data, byte[] signature) throws GeneralSecurityException {
		Signature s = Signature.getInstance(SIGNATURE);
		s.initVerify(key);
		s.update(data);
		// Returns false when the signature does not match; malformed signature bytes can instead
		// throw a SignatureException.
		return s.verify(signature);
	}
}
