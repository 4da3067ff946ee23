// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.impl.AssetAddressLoader (library not served
// here). The app hands it the JSON text itself (MyApp.getCityJson(), read from the asset city.json), not a path.
package com.github.gzuliyujiang.wheelpicker.impl;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;

public class AssetAddressLoader {
    private final String json;

    public AssetAddressLoader(Context context, String json) {
        this.json = json;
    }

    public void loadJson(AddressReceiver receiver, AddressParser parser) {
        receiver.onAddressReceived(parser.parseData(json));
    }
}
