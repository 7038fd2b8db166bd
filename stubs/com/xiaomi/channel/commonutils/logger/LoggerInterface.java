// Stand-in for Xiaomi MiPush's logger hook (com.xiaomi, a vendor jar not served by the registry).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
