// Hand-on class: the compiled name of the API 34 form of ServiceCompat.startForeground (AndroidX core 1.9
// has no four-argument form): a(service, id, notification, type) starts the service in the foreground with
// the given foreground service type.
package E;

import android.app.Notification;
import android.app.Service;

public final class U_2 {
    private U_2() {
    }

    public static void a(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
