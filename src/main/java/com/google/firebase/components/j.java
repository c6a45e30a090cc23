/*
 * Routes published events to subscribers keyed by the event's exact type, each handler paired with
 * the Executor that runs it. Until a() is called, publish only appends events to the queue b; a()
 * then sets b to null and replays the queue, and from then on publish dispatches at once.
 * Subscription changes and the queue swap hold the object's lock, but handlers run through their
 * executors outside it.
 */
package com.google.firebase.components;

import androidx.annotation.GuardedBy;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** A Publisher that handles event subscriptions and publishing. */
class j implements Subscriber, Publisher {

  /**
   * Maps each event type to its handlers and their executors; a type whose last handler is removed
   * is dropped entirely.
   */
  @GuardedBy("this")
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> a =
      new HashMap<>();

  /**
   * Non-null means delivery is still deferred; null means a() has already run.
   */
  @GuardedBy("this")
  private Queue<Event<?>> b = new ArrayDeque<>();

  private final Executor c;

  j(Executor defaultExecutor) {
    this.c = defaultExecutor;
  }

  /**
   * Matches getType() exactly, so handlers registered for a supertype are not reached; an unknown
   * type yields an empty set.
   */
  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> b(Event<?> event) {
    ConcurrentHashMap<EventHandler<Object>, Executor> handlers =
        a.get(event.getType());
    if (handlers == null) {
      return Collections.emptySet();
    }
    return handlers.entrySet();
  }

  /** Delivers the event to the handler of the given subscription entry. */
  @SuppressWarnings("unchecked")
  static void access$6300(Map.Entry entry, Event event) {
    ((EventHandler) entry.getKey()).handle(event);
  }

  void a() {
    Queue<Event<?>> localPendingEvents = null;
    synchronized (this) {
      // A second call finds null and does nothing.
      if (b != null) {
        localPendingEvents = b;
        b = null;
      }
    }
    if (localPendingEvents != null) {
      for (Event<?> event : localPendingEvents) {
        publish(event);
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);

    synchronized (this) {
      // Checked under the lock so an event cannot slip between the queue being drained and b
      // becoming null.
      if (b != null) {
        b.add(event);
        return;
      }
    }
    for (Map.Entry<EventHandler<Object>, Executor> entry : b(event)) {
      Executor executor = entry.getValue();
      executor.execute(i.a(entry, event));
    }
  }

  @Override
  public synchronized <T> void subscribe(
      Class<T> type, Executor executor, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);

    if (!a.containsKey(type)) {
      a.put(type, new ConcurrentHashMap<>());
    }
    // Subscribing the same handler again replaces its executor rather than adding a second entry.
    a.get(type).put((EventHandler<Object>) handler, executor);
  }

  @Override
  public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);

    if (!a.containsKey(type)) {
      return;
    }
    ConcurrentHashMap<EventHandler<Object>, Executor> handlers = a.get(type);
    handlers.remove(handler);
    if (handlers.isEmpty()) {
      a.remove(type);
    }
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    subscribe(type, c, handler);
  }
}
