package app.media.library;

import java.io.Serializable;

/**
 * Serializable so a list of items can travel in an Intent extra. All fields hold preformatted
 * display text, except id, the MediaStore row id that sharing builds a content Uri from.
 */
public class VideoItem implements Serializable {
	public String id;
	public String size;
	public String date;
	public String duration;
	public String path;
	public String displayName;
}
