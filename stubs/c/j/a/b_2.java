// Stand-in for the app's event bus, under the short names the app calls: j registers, l unregisters,
// post hands an event to each registered method annotated @h_2 whose one parameter takes it.
package c.j.a;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public void j(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void l(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(h_2.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
