// Stand-in for Forge's EventBus: calls each @ForgeSubscribe method whose parameter takes the event.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(ForgeSubscribe.class)) {
                listeners.add(new Object[] { target, method });
            }
        }
    }

    /**
     * Runs listeners by registration order, no priorities, even once canceled, unlike Forge.
     */
    public boolean post(Event event) throws Exception {
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(listener[0], event);
            }
        }
        return event.isCanceled();
    }
}
