/*
 * Bridges game tracking calls to the PartyTrack `Track` SDK. `initApplication` must run before
 * `onCreate`: it stores the params that `onCreate` reads for the app id ("p1") and key ("p2"), and
 * it fetches the advertising ID in the background. The `doParty` methods skip empty input, log,
 * and forward to `Track`. Event ids are parsed with `Integer.parseInt`, so a non-numeric id
 * throws. The `u3d` methods unpack named `Params` keys and delegate to the matching `doParty`
 * method.
 */
package sdk.proxy.mediator;

import android.app.Application;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import it.partytrack.sdk.Track;

import java.util.Locale;

import sdk.protocol.IPartyProtocol;
import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.util.Params;

public class BJMPartyMediator extends RTPlugin implements IPartyProtocol {
    private String advertisingId = "";
    /**
     * Set only in `initApplication`; `onCreate` dereferences it.
     */
    private Params mParams;

    @Override
    public void init(Params params) {
        // Nothing to set up at init: Track starts in onCreate.
        initSuccess(params);
    }

    @Override
    public void initApplication(Application application, Params msg) {
        mParams = msg;
        // The advertising ID lookup blocks, so it runs off the main thread. If it fails, the
        // result is "" and advertisingId stays empty.
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                String adId = "";
                try {
                    adId = AdvertisingIdClient.getAdvertisingIdInfo(getContext()).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return  adId;
            }

            @Override
            protected void onPostExecute(String result) {
                // Assigned on the main thread when the lookup ends; advertisingId is "" until then.
                advertisingId = result;
                LogUtil.d("adid  =" + advertisingId);
            }
        };
        task.execute();
    }

    @Override
    public void onCreate(Params params) {
        // "p1" must be a decimal integer; `parseInt` throws `NumberFormatException` otherwise.
        int id = Integer.parseInt(mParams.getString("p1"));
        String key = mParams.getString("p2");
        LogUtil.i("party_track init id= " + id);
        Track.setDebugMode(false);
        Track.start(getContext(), id, key);
    }

    @Override
    public void doPartyRegister(String signInId) {
        if (!StringUtil.isEmpty(signInId)) {
            LogUtil.i("party_track sing_in_id= " + signInId);
            // The sign-in id is sent as a numeric `Track` event id, so a value such as "101"
            // becomes event 101.
            Track.event(Integer.parseInt(signInId));
        }
    }

    @Override
    public void doPartyLogin(String loginId) {
        if (!StringUtil.isEmpty(loginId)) {
            LogUtil.i("party_track login_id= " + loginId);
            // Same numeric parsing as registration; an empty login id sends nothing.
            Track.event(Integer.parseInt(loginId));
        }
    }

    @Override
    public void doPartyLevel(String levelId) {
        if (!StringUtil.isEmpty(levelId)) {
            LogUtil.i("party_track level_id= " + levelId);
            Track.event(Integer.parseInt(levelId));
        }
    }

    @Override
    public void doPartyBuy(String itemName, String itemPrice, String currency) {
        if (!StringUtil.isEmpty(itemName) && !StringUtil.isEmpty(itemPrice) && !StringUtil.isEmpty(currency)) {
            LogUtil.i("party_track buy_itemName= " + itemName + " itemPrice= " + itemPrice + " currency= " + currency);
            // The price is parsed as a float and the quantity is fixed at 1; for example, "4.99"
            // with "USD" records one payment of 4.99f.
            Track.payment(itemName, Float.parseFloat(itemPrice), currency, 1);
        }
    }

    @Override
    public void doPartyCustomEvent(String key, String value) {
        if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(value)) {
            LogUtil.i("party_track customEvent_key= " + key + " value= " + value);
            Track.setCustomEventParameter(key, value);
        }
    }

    @Override
    public void doPartyCustomParam(String key, String value) {
        if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(value)) {
            LogUtil.i("party_track customParam_key= " + key + " value= " + value);
            // The key is lowercased with the root locale before it is sent.
            Track.setOptionalParam(key.toLowerCase(Locale.ROOT), value);
        }
    }

    @Override
    public void doPartyDisableAdOptimize() {
        LogUtil.i("party_track disableAdOptimize");
        Track.disableAdvertisementOptimize();
    }

    @Override
    public void doPartySetGooglePlayAdId(String adid, boolean trackingEnabled) {
        // Sends the ID fetched in `initApplication`, not the `adid` argument, which is only
        // logged. Nothing is sent until the background lookup has finished with a non-empty
        // result.
        if (!StringUtil.isEmpty(advertisingId)) {
            LogUtil.i("party_track setGooglePlayAdId_id= " + adid);
            Track.setGooglePlayAdvertisingId(advertisingId, trackingEnabled);
        }
    }

    /**
     * Reads "itemName", "itemPrice" and "currency" from the message; the emptiness checks happen
     * in `doPartyBuy`.
     */
    public void u3dDoPartyBuy(Params msg) {
        doPartyBuy(msg.getString("itemName"), msg.getString("itemPrice"), msg.getString("currency"));
    }

    public void u3dDoPartyRegister(Params msg) {
        doPartyRegister(msg.getString("signInId"));
    }

    public void u3dDoPartyLogin(Params msg) {
        doPartyLogin(msg.getString("loginId"));
    }

    public void u3dDoPartyLevel(Params msg) {
        doPartyLevel(msg.getString("levelId"));
    }

    public void u3dDoPartyCustomEvent(Params msg) {
        doPartyCustomEvent(msg.getString("key"), msg.getString("value"));
    }

    public void u3dDoPartyCustomParam(Params msg) {
        doPartyCustomParam(msg.getString("key"), msg.getString("value"));
    }

    public void u3dDoPartyDisableAdOptimize() {
        doPartyDisableAdOptimize();
    }

    public void u3dDoPartySetGooglePlayAdId(Params msg) {
        String flag = msg.getString("flag");
        // Flag "0" means tracking enabled; any other value, for example "1", passes false.
        boolean trackingEnabled = flag.equals("0") ? true : false;
        doPartySetGooglePlayAdId(msg.getString("adid"),trackingEnabled);
    }
}
