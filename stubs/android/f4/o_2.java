// Stand-in for an unidentified library's part type (internal to the served library, not reachable from outside it); names as the code uses them.
package f4;

public interface o_2 {
}
