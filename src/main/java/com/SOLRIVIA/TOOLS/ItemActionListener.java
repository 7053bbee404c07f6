/*
 * Callback that a Button or Slider invokes with itself when it fires.
 */
package com.SOLRIVIA.TOOLS;

public interface ItemActionListener {
	void action(Item item);
}
