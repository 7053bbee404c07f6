/*
 * Callback that a ListPanel invokes on a tap with the tapped entry and its index.
 */
package com.SOLRIVIA.TOOLS;

public interface ListItemActionListener {
	void action(ListItem listItem, int position);
}
