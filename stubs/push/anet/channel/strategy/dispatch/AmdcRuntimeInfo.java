// Stand-in for Alibaba anet's AmdcRuntimeInfo (plain stand-in, no vendor service): only holds the last known position.
package anet.channel.strategy.dispatch;

public class AmdcRuntimeInfo {
    public static double latitude;
    public static double longitude;
}
