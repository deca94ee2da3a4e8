// Stand-in for Forge's IEventBus, with a plain implementation beside it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {

    /** Subscribes each @SubscribeEvent method of the object to the type of its parameter. */
    void register(Object target);

    /** Subscribes the consumer to the event type that it takes. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Calls, in the order subscribed, each listener whose type the event is an instance of. */
    void post(Event event);

    static IEventBus create() {
        List<Class<?>> types = new ArrayList<>();
        List<Consumer<Event>> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                for (Method method : target.getClass().getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) {
                        types.add(method.getParameterTypes()[0]);
                        listeners.add(event -> {
                            try {
                                method.invoke(target, event);
                            } catch (InvocationTargetException e) {
                                throw new RuntimeException(e.getCause());
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            }
                        });
                    }
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> consumer) {
                types.add(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()));
                listeners.add((Consumer<Event>) consumer);
            }

            @Override
            public void post(Event event) {
                for (int i = 0; i < listeners.size(); i++) {
                    if (types.get(i).isInstance(event)) {
                        listeners.get(i).accept(event);
                    }
                }
            }
        };
    }
}
