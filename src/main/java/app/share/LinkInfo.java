/*
 * Read-only accessors for a link, share content and share image string.
 */
package app.share;

public interface LinkInfo {

  String getLink();

  String getShareContent();

  String getShareImage();
}
