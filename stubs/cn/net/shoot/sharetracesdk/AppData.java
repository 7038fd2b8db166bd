// Stand-in for the ShareTrace SDK (cn.net.shoot.sharetracesdk, not served by the registry): what an
// install trace found: the URL-encoded parameters of the share link, and the channel.
package cn.net.shoot.sharetracesdk;

public class AppData {
    private final String paramsData;
    private final String channel;

    public AppData(String paramsData, String channel) {
        this.paramsData = paramsData;
        this.channel = channel;
    }

    public String getParamsData() {
        return paramsData;
    }

    public String getChannel() {
        return channel;
    }
}
