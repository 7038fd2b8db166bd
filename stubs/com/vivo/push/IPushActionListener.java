// Stand-in for vivo push's action callback (com.vivo.push, a vendor jar not served by the registry):
// state 0 = success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
