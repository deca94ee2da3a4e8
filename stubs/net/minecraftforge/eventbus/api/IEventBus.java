// Stand-in for Forge's IEventBus, with a plain implementation from create().
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {

    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    void post(Event event);

    static IEventBus create() {
        List<Consumer<Event>> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                // Reads the object's public methods only, so a Class passed for static
                // subscribers, as Forge allows, registers nothing.
                for (Method method : target.getClass().getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) {
                        listen(method.getParameterTypes()[0], event -> {
                            try {
                                method.invoke(target, event);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        });
                    }
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> consumer) {
                listen(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), (Consumer<Event>) consumer);
            }

            private void listen(Class<?> type, Consumer<Event> listener) {
                listeners.add(event -> {
                    if (type.isInstance(event)) {
                        listener.accept(event);
                    }
                });
            }

            @Override
            public void post(Event event) {
                // Calls listeners in the order added, with no priorities or cancellation.
                listeners.forEach(listener -> listener.accept(event));
            }
        };
    }
}
