/*
 * Turns telephony display-info changes into a network type code for the handler: 10 when the
 * override type is one of the three NR overrides checked, otherwise 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
	public final NetworkTypeHandler networkTypeHandler;
	public DisplayInfoCallback(NetworkTypeHandler networkTypeHandler){
		this.networkTypeHandler = networkTypeHandler;
	}
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int overrideNetworkType = displayInfo.getOverrideNetworkType();
        boolean is5g = (overrideNetworkType ==
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA) ||
                (overrideNetworkType ==
                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE) ||
                (overrideNetworkType ==
                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED);
        // Any other override, such as none or an LTE one, keeps the code at 5.
        int networkType = 5;
        if (is5g)
            networkType = 10;
        networkTypeHandler.handleNetworkType(networkType);
    }
}
