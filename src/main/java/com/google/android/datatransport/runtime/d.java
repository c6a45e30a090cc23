/*
 * Builds a Dagger object graph for the transport runtime from one application Context and hands
 * out two roots: the SQLiteEventStore and the TransportRuntime. The nested builder b collects the
 * Context, and build() constructs d, whose constructor calls the private d(Context) method to wire
 * every Provider field in dependency order. Providers wrapped in DoubleCheck (a, d, f and l) keep
 * one instance for the component's lifetime, while the others are not cached by this class.
 */
package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

final class d extends TransportRuntimeComponent {

    private Provider<Executor> a;

    private Provider<Context> b;

    private Provider c;

    private Provider d;

    private Provider e;

    private Provider<SQLiteEventStore> f;

    private Provider<SchedulerConfig> g;

    private Provider<WorkScheduler> h;

    private Provider<DefaultScheduler> i;

    private Provider<Uploader> j;

    private Provider<WorkInitializer> k;

    private Provider<TransportRuntime> l;

    /**
     * Private, so instances come only through the builder, and all wiring is done before either
     * accessor can run.
     */
    private d(Context applicationContext) {
        d(applicationContext);
    }

    /**
     * Returns a new builder; each build() on it yields an independent graph with its own cached
     * instances.
     */
    public static TransportRuntimeComponent.a c() {
        return new b();
    }

    /**
     * Assignment order matters: each provider is passed by reference into later factories, so
     * moving an assignment below its first use would hand a null provider to that factory.
     */
    @SuppressWarnings("unchecked")
    private void d(final Context applicationContext) {
        // Cached, so the scheduler, uploader and work initializer below all receive the same
        // Executor.
        this.a =
                DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());

        this.b = InstanceFactory.create(applicationContext);

        this.c =
                CreationContextFactory_Factory.create(
                        b, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create());

        this.d =
                DoubleCheck.provider(MetadataBackendRegistry_Factory.create(b, c));

        this.e =
                SchemaManager_Factory.create(
                        b, EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create());

        // One cached store: h, i, j and k all take this same provider, and a() returns it too, so
        // every consumer shares a single SQLiteEventStore.
        this.f =
                DoubleCheck.provider(SQLiteEventStore_Factory.create(
                        TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), EventStoreModule_StoreConfigFactory.create(), e));


        this.g =
                SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create());

        // The raw casts on f here and below only bypass generic type checks; the same cached store
        // reaches each parameter.
        this.h =
                SchedulingModule_WorkSchedulerFactory.create(
                        b, (Provider) f, g, TimeModule_UptimeClockFactory.create());

        this.i =
                DefaultScheduler_Factory.create(
                        a, d, h, (Provider) f, (Provider) f);

        this.j =
                Uploader_Factory.create(
                        b,
                        d,
                        (Provider) f,
                        h,
                        a,
                        (Provider) f, TimeModule_EventClockFactory.create());

        this.k =
                WorkInitializer_Factory.create(
                        a, (Provider) f, h, (Provider) f);

        // Cached, so b() returns the same TransportRuntime every time, built from the scheduler,
        // uploader and work initializer providers above.
        this.l =
                DoubleCheck.provider(TransportRuntime_Factory.create(
                        TimeModule_EventClockFactory.create(),
                        TimeModule_UptimeClockFactory.create(),
                        (Provider) i,
                        j,
                        k));
    }

    @Override
    EventStore a() {
        return f.get();
    }

    @Override
    TransportRuntime b() {
        return l.get();
    }

    /**
     * Holds the required Context; a(Context) and b(Context) both store it after a null check, and
     * build() refuses to run until it is set.
     */
    private static final class b implements TransportRuntimeComponent.a {
        private Context a;

        @Override
        public TransportRuntimeComponent.a a(Context context) {
            b(context);
            return this;
        }

        public b b(Context context) {
            this.a = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public TransportRuntimeComponent build() {
            // Throws IllegalStateException when no Context was supplied, before any wiring begins.
            Preconditions.checkBuilderRequirement(a, Context.class);
            return new d(a);
        }
    }
}
