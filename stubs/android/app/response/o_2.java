// Stand-in: an interface ResponseHandler declares but no code calls or names elsewhere (names.md §6.1).
package app.response;

public interface o_2 {
}
