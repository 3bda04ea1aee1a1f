// Stand-in for play-services' GoogleApiClient.OnConnectionFailedListener (not served); names as the code uses them.
package connection;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
