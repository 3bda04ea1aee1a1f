// Stand-in: an interface ResponseHandler declares but no code calls or names elsewhere.
package app.response;

public interface o_2 {
}
