// Stand-in for Icepick's runtime (frankiesardo/icepick 3.x), which no registry here serves: writes
// and reads a value of a type that a Bundle can't hold by itself.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
