package app.subject;

import app.ApiClient;
import app.api.ApiService;

/**
 * Holds the listener type for subject-list results.
 */
public class SubjectsHost {

    // Implemented by the screen that receives the subject list.
    public interface SubjectsListener {
    }

    /** Asks for the subjects under subId of a type for the institute; the reply goes to the listener. */
    public void getData(SubjectsListener listener, int subId, int type, int cls, int instituteId, String subType) {
        ApiClient.getClient().create(ApiService.class)
                .get_topic_subjects2("YOUR_API_KEY", subId, type, cls, instituteId, subType)
                .enqueue(new SubjectsCallback(this, listener));
    }
}
