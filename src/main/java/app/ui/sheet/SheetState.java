/*
 * Lists five states: expanded, collapsed, anchored, hidden and dragging.
 */
package app.ui.sheet;

public enum SheetState {EXPANDED,COLLAPSED,ANCHORED,HIDDEN,DRAGGING;

}
