package app.effects;

/**
 * What the screenshot share needs from its host: the FileProvider authority the image is shared
 * under and the URL sent along with it as img_replacement_url.
 */
public final class GameActivityHost {
  public final String fileProviderAuthority;
  public final String imgReplacementUrl;

  public GameActivityHost(String fileProviderAuthority, String imgReplacementUrl) {
    this.fileProviderAuthority = fileProviderAuthority;
    this.imgReplacementUrl = imgReplacementUrl;
  }
}
