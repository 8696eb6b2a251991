/*
 * Receives a task's start, its integer progress updates and its finish.
 */
package unnamed;

public interface ProgressListener {
    void onStart();
    void onProgress(int progress);
    void onFinish();
}
