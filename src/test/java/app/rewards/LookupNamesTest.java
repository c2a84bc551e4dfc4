/*
 * Checks what LookupNames returns for a few inputs: lookups by number, key building, appending, a
 * stored preference and a logged line, with the last two run against the Robolectric application.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.applovin.impl.sdk.w_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LookupNamesTest {

    @Test
    public void tablesKeysAndHelpers() {
        assertEquals("webview", LookupNames.destinationName(1));
        assertEquals("replacement", LookupNames.destinationName(3));
        // destinationName and schemeName throw for a number they have no entry for, while
        // stageName, operationTypeName and anchorTypeName return the text "null".
        assertThrows(NullPointerException.class, () -> LookupNames.destinationName(4));
        assertEquals("https", LookupNames.schemeName(2));
        assertThrows(NullPointerException.class, () -> LookupNames.schemeName(0));
        assertEquals("SOURCE", LookupNames.stageName(4));
        assertEquals("null", LookupNames.stageName(7));
        assertEquals("AckUserWrite", LookupNames.operationTypeName(3));
        assertEquals("null", LookupNames.operationTypeName(5));
        assertEquals("BASELINE", LookupNames.anchorTypeName(8));
        assertEquals("null", LookupNames.anchorTypeName(0));

        // The key is the name followed by the last argument: "check_in" and 3 give "check_in3".
        assertEquals("check_in3", LookupNames.buildKey(16, "check_in", 3));
        StringBuilder builder = new StringBuilder("a");
        assertEquals("abc", LookupNames.appendPair(builder, "b", "c"));

        LookupNames.putStringPreference(RuntimeEnvironment.getApplication(), "AppPreferences", 0, "qureka", "https://site.example.com");
        // Read back from the same file and mode; the default "null" would show the write had not
        // landed.
        assertEquals("https://site.example.com", RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", 0).getString("qureka", "null"));

        LookupNames.logConcat("load ", "done", new w_2(), "Ads");
        // The message is the first two strings joined, logged under the tag given last.
        assertEquals("load done", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
