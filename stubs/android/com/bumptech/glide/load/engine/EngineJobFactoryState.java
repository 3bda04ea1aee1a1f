// Stand-in for the state of glide's Engine.EngineJobFactory (package-private in the served library) that its pool
// factory reads: the executors, listeners and pool each new EngineJob gets.
package com.bumptech.glide.load.engine;

public class EngineJobFactoryState {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object engineJobListener;
    public Object resourceListener;
    public Object pool;
}
