/*
 * Undo and redo contract shared by the retouch seek bars.
 */
package com.gallevio.imagelib.retouch;

public interface Undoable {	
	void undo();

	void redo();

	boolean canUndo();

	boolean canRedo();
	
	int getSteps();
}
