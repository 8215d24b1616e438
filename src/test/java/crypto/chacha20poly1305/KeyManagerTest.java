/*
 * Checks how the ChaCha key manager turns each variant into a key template. The helper serializes
 * a variant's parameters, casts the result to ProtoParameters and reads its template. The known
 * variants map to output prefixes, and an unknown variant is rejected with a message. The
 * manager's other members are checked too: its value, onResult running the given action, and the
 * length of PLAYER_ATTRS.
 */
package crypto.chacha20poly1305;

import static org.junit.Assert.*;

import core.ChaChaParameters;
import core.ChaChaVariant;
import core.KeyTemplateProto;
import core.OutputPrefix;
import core.ProtoParameters;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class KeyManagerTest {
    static KeyTemplateProto template(ChaChaVariant variant) throws GeneralSecurityException {
        return ((ProtoParameters) ChaCha20Poly1305KeyManager.INSTANCE.serializeParameters(new ChaChaParameters(variant))).keyTemplate;
    }

    @Test
    public void variantsMapToOutputPrefixes() throws GeneralSecurityException {
        assertEquals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", template(ChaChaVariant.TINK).typeUrl);
        assertEquals(OutputPrefix.TINK, template(ChaChaVariant.TINK).outputPrefix);
        assertEquals(OutputPrefix.CRUNCHY, template(ChaChaVariant.CRUNCHY).outputPrefix);
        // NO_PREFIX maps to RAW, while TINK and CRUNCHY keep their own names.
        assertEquals(OutputPrefix.RAW, template(ChaChaVariant.NO_PREFIX).outputPrefix);
        // A variant built by name outside the known constants fails to serialize, and the message
        // carries that name.
        assertEquals("Unable to serialize variant: LEGACY",
            assertThrows(GeneralSecurityException.class, () -> template(new ChaChaVariant("LEGACY"))).getMessage());
    }

    @Test
    public void otherRoles() {
        assertEquals(Boolean.FALSE, ChaCha20Poly1305KeyManager.INSTANCE.getValue());
        // The one-element array lets the anonymous action set a flag that the test can read.
        boolean[] ran = {false};
        ChaCha20Poly1305KeyManager.INSTANCE.onResult(new actions.Action() {
            @Override public void run() { ran[0] = true; }
        });
        // The flag is checked right after onResult returns, so the action must have run during
        // that call.
        assertTrue(ran[0]);
        assertEquals(7, ChaCha20Poly1305KeyManager.PLAYER_ATTRS.length);
    }
}
