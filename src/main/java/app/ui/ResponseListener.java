/*
 * Callback for a server reply string, plus a map of extra values.
 */
package app.ui;

import java.util.HashMap;

public interface ResponseListener {
   void onResponse(String response, HashMap extraData);
}
