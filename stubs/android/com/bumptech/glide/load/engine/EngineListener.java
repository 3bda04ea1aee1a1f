// Stand-in for glide's EngineJobListener and EngineResource.ResourceListener (package-private in the served library).
package com.bumptech.glide.load.engine;

public interface EngineListener {
}
