/*
 * Empty view interface that LiveClassActivity implements and LiveClassCallback accepts.
 */
package app.liveclass;

public class LiveClassContract {
    public interface LiveClassView {

    }
}
