package app.media.library;

/**
 * Holds one folder entry. count is kept as a String, not a number.
 */
public class MediaFolder {
	public String id;
	public String name;
	public String path;
	public String count;
}
