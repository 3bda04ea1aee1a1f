// Stand-in for glide's EngineJob as its pool factory builds it (package-private in the served library): the parts it
// is built from.
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class EngineJobParts {
    public final Object[] parts;

    public EngineJobParts(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor,
            GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, EngineListener engineJobListener,
            EngineListener resourceListener, Pools.Pool pool) {
        this.parts = new Object[] {diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor,
                engineJobListener, resourceListener, pool};
    }
}
