/*
 * Serves GameHistory as both a page-index callback and an activity-result callback.
 */
package app.ui;


import android.app.Activity;
import com.sara777.androidmatkaa.GameHistory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class GameHistoryCallback implements ActivityResultCallback, IndexCallback {

   public final GameHistory history;

   public GameHistoryCallback(GameHistory history) {
      this.history = history;
   }

   @Override
   public void onIndexSelected(int index) {
      GameHistory gameHistory = this.history;
      // The index is stored as given, then refresh is called after it.
      gameHistory.page = index;
      gameHistory.refresh();
   }

   @Override
   public void onActivityResult(Object response) {
      // The cast throws ClassCastException if the delivered result is not an ActivityResult.
      ActivityResult result = (ActivityResult) response;
      if (result.getResultCode() == Activity.RESULT_OK) {
      }
   }
}
