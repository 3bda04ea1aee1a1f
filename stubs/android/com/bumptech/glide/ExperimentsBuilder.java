// Stand-in for glide's GlideExperiments.Builder (its experiments map) (internal to the served library, not reachable from outside it); names as the code uses them.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class ExperimentsBuilder {
    public final Map experiments = new HashMap();
}
