package com.SOLRIVIA.TOOLS;

import java.util.HashMap;

/**
 * The hook a game fills to script its scenes: the loop calls doScript once a frame on
 * Scene.scriptEngine, and draws every image in images over the scene.
 */
public abstract class ScriptEngine {
	public static HashMap<String, Image> images = new HashMap<String, Image>();

	public abstract void doScript();
}
