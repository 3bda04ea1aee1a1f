// Stand-in for an unidentified library's component holder (internal to the served library, not reachable from outside it); names as the code uses them.
package app.response;

public class t2_2 {
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
}
