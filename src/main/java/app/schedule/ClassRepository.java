/*
 * Holds the listener through which Retrofit callbacks report a loaded ClassResponse or a failure.
 */
package app.schedule;

import com.alsavia.myinstitutor.Model.ClassResponse;

public class ClassRepository {

    public interface ClassLoadListener {
        void onClassLoaded(ClassResponse classResponse);

        void onLoadFailed(String message, boolean isMaintenance);
    }
}
