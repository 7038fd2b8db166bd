// Stand-in for Huawei HMS Push's RemoteMessage (com.huawei.hms, served only by Huawei's own
// repository): a pushed message, its data in a Bundle. No push server exists here, so none arrive.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }
}
