package suggestion;

import app.core2.MoscowDate;

public interface Suggestion {
    MoscowDate getResult();
    String getId();
}
