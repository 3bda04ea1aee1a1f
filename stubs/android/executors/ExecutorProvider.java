// Stand-in: an interface ApiCallbackHandler declares but no code calls or names elsewhere (names.md §6.2).
package executors;

public interface ExecutorProvider {
}
