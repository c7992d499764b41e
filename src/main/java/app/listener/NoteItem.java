/*
 * One note: id is the NOTES_SEQ value used for deletion, alongside the title and content shown for
 * editing.
 */
package app.listener;

public final class NoteItem
{

    public NoteItem()
    {
    }

    public int id;
    public String title;
    public String content;
}
