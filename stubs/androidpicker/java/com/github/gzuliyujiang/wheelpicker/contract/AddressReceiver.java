// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver (library not served here).
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressReceiver {
    void onAddressReceived(List<ProvinceEntity> data);
}
