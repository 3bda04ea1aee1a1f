// Stand-in for an unidentified library's component built from seven parts (internal to the served library, not reachable from outside it); names as the code uses them.
package f4;

import a2.b_2;
import i4.c_2;

public class s_2 {
    public final Object[] parts;

    public s_2(c_2 a, c_2 b, c_2 c, c_2 d, o_2 e, o_2 f, b_2 g) {
        this.parts = new Object[] {a, b, c, d, e, f, g};
    }
}
