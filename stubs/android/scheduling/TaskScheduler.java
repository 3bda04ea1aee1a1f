// Stand-in: an interface ApiCallbackHandler declares but no code calls or names elsewhere.
package scheduling;

public interface TaskScheduler {
}
