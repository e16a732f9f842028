// Stand-in for the Oneway ad SDK.
package mobi.oneway.export.feed;

public interface IFeedAd {
    String getTitle();
}
