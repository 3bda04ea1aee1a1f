package app.ui;

import android.os.Handler;

import com.sara777.androidmatkaa.GameHistory;

import result.ResponseData;
import result.ResultListener;

/**
 * Handles both index selection and request results for the same GameHistory screen.
 */
public final class GameHistoryCallback implements ResultListener, IndexCallback {

   public final GameHistory history;

   public GameHistoryCallback(GameHistory gameHistory) {
      this.history = gameHistory;
   }

   @Override
   public void onIndexSelected(int index) {
      GameHistory gameHistory = this.history;
      gameHistory.selectedIndex = index;
      gameHistory.refresh();
   }

   @Override
   public void onResult(Object response) {
      // Throws ClassCastException if the result is not a ResponseData.
      ResponseData responseObj = (ResponseData) response;
      int requestCode = GameHistory.requestCode;
      if (responseObj.status == -1) {
         Handler handler = AppHandler.handler;
      }
   }
}
