// Stand-in for citypickerview (com.lljjcoder, not served by the registry): what CityPickerView reports.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    /** Confirmed: the chosen province, city and district (those past the wheel type are null). */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /** The picker was closed without confirming. */
    public void onCancel() {
    }
}
