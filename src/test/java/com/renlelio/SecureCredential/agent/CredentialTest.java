/*
 * Drives the credential home screen by clicking its buttons in order and reading infoText after
 * each click. The first test runs create, sign, verify, remove and sign again, and expects the
 * last sign to find no credential. The second replaces the credential between signing and
 * verifying, so the kept signature fails against the new public key.
 */
package com.renlelio.SecureCredential.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CredentialTest {

    /** The start command for the screen: create, sign, verify, remove, and sign again. */
    @Test
    public void createSignVerifyRemove() {
        CredentialHomeActivity home = Robolectric.buildActivity(CredentialHomeActivity.class).setup().get();
        // The first button's id is checked against a fixed resource value, and infoText must sit
        // directly inside contentScroll.
        assertEquals(2131099650, home.button1.getId());
        assertTrue(home.infoText.getParent() == home.contentScroll);
        String[] said = new String[5];
        int i = 0;
        for (android.widget.Button b : new android.widget.Button[] {home.button1, home.button2, home.button3, home.button4, home.button2}) {
            b.performClick();
            said[i++] = home.infoText.getText().toString();
            System.out.println(b.getText() + ": " + said[i - 1]);
        }
        assertTrue(said[0].startsWith("Credential created: "));
        assertTrue(said[1].startsWith("Challenge signed: "));
        assertEquals("Signature verified", said[2]);
        assertEquals("Credential removed", said[3]);
        assertEquals("No credential stored", said[4]);
    }

    /** A signature made with another credential does not verify against the stored one. */
    @Test
    public void signatureOfAReplacedCredentialFails() {
        CredentialHomeActivity home = Robolectric.buildActivity(CredentialHomeActivity.class).setup().get();
        home.button1.performClick();
        home.button2.performClick();
        // Creating again overwrites the stored pair but keeps the signature made before, which the
        // verify below checks against the new key.
        home.button1.performClick();
        home.button3.performClick();
        assertEquals("Signature does not match the credential", home.infoText.getText().toString());
    }
}
