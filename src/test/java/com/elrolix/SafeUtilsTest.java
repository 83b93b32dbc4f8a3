/*
 * Checks two encrypt and decrypt pairs of SafeUtils under Robolectric. Each pair turns the same
 * JSON into bytes unlike the input, the two pairs give different outputs, and each decrypt gives
 * back exactly the input. Decrypting an empty array gives an empty array.
 */
package com.elrolix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeUtilsTest {
    @Test
    public void bothPairsRoundTripThroughTheNativeLibrary() {
        byte[] json = "{\"code\":200}".getBytes();
        byte[] wire = SafeUtils.encryptAESData("{\"code\":200}");
        byte[] cached = SafeUtils.encryptData(json);
        assertFalse(Arrays.equals(json, wire));
        // wire and cached come from the same plaintext, so their difference shows that the two
        // pairs transform it in different ways.
        assertFalse(Arrays.equals(wire, cached));
        assertArrayEquals(json, SafeUtils.decryptAESData(wire));
        assertArrayEquals(json, SafeUtils.decryptData(cached));
        assertEquals(0, SafeUtils.decryptData(new byte[0]).length);
    }
}
