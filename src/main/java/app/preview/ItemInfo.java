/*
 * Plain mutable record of a named, labelled item with selection, enabled and count values.
 */
package app.preview;

public final class ItemInfo {
	
	public String name;
	public String label;
	public boolean selected;
	public boolean enabled;
	public int count;
	
	public ItemInfo() {}
	
}
