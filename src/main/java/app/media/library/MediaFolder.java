package app.media.library;

/**
 * Holds one folder entry. videoCount is kept as a String, not a number.
 */
public class MediaFolder {
	public String bucketName;
	public String thumbnailPath;
	public String videoCount;
	public String bucketId;
}
