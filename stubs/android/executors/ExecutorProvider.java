// Stand-in: an interface ApiCallbackHandler declares but no code calls or names elsewhere.
package executors;

public interface ExecutorProvider {
}
