/*
 * Builds the dependency graph that fills a TimerService's fields from a parent
 * BaseApplicationComponent. The builder needs the parent component and makes its own
 * ServiceUseCaseModule when none was set. The component then wires one memoized provider for
 * GetTimerNotificationsUseCase, which gets its AppDataService and MyTrueTime through small
 * providers that ask the parent. injectTimerService writes the use case and the time source into
 * the service's fields.
 */
package pch.apps.pchslots.dagger.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pch.apps.libraries.utils.time.MyTrueTime;
import pch.apps.pchslots.dagger.modules.ServiceUseCaseModule;
import pch.apps.pchslots.dagger.modules.ServiceUseCaseModule_ProvideGetTimerNotificationsUseCaseFactory;
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService;
import pch.apps.pchslots.mvp.model.use_cases.timer.GetTimerNotificationsUseCase;
import pch.apps.pchslots.services.timer.TimerService;

/**
 * Dagger's component for ServiceInjectorComponent: builder() gives the Builder, which builds the
 * ServiceInjectorComponentImpl.
 */
public final class DaggerServiceInjectorComponent {
    private DaggerServiceInjectorComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * This public field has no setter, so build() replaces a null value with a new module.
         */
        public ServiceUseCaseModule serviceUseCaseModule;

        public BaseApplicationComponent baseApplicationComponent;

        public Builder baseApplicationComponent(BaseApplicationComponent baseApplicationComponent) {
            // A null parent fails here at once, not later in build().
            this.baseApplicationComponent = Preconditions.checkNotNull(baseApplicationComponent);
            return this;
        }

        public ServiceInjectorComponent build() {
            if (serviceUseCaseModule == null) {
                this.serviceUseCaseModule = new ServiceUseCaseModule();
            }
            // Throws IllegalStateException when baseApplicationComponent(...) was never called, so
            // the component is never built without its parent.
            Preconditions.checkBuilderRequirement(baseApplicationComponent, BaseApplicationComponent.class);
            return new ServiceInjectorComponentImpl(serviceUseCaseModule, baseApplicationComponent);
        }
    }

    private static final class ServiceInjectorComponentImpl implements ServiceInjectorComponent {
        /**
         * Wrapped in DoubleCheck, so the first get() builds the use case and later injections
         * through this component instance receive that same instance.
         */
        public Provider<GetTimerNotificationsUseCase> getTimerNotificationsUseCase;

        public final BaseApplicationComponent baseApplicationComponent;

        public ServiceInjectorComponentImpl(ServiceUseCaseModule serviceUseCaseModuleParam, BaseApplicationComponent baseApplicationComponentParam) {

            this.baseApplicationComponent = baseApplicationComponentParam;
            initialize(serviceUseCaseModuleParam, baseApplicationComponentParam);
        }

        private MyTrueTime getMyTrueTime() {
            MyTrueTime time = baseApplicationComponent.getTrueTime();
            // Throws NullPointerException if the parent returns null for this binding, instead of
            // injecting null into the service.
            Preconditions.checkNotNullFromComponent(time);
            return time;
        }

        @SuppressWarnings("unchecked")
        private void initialize(ServiceUseCaseModule serviceUseCaseModuleParam, BaseApplicationComponent baseApplicationComponentParam) {

            // The factory receives providers, not values, so the parent's AppDataService and
            // MyTrueTime are only requested when the use case is first asked for, not while the
            // component is being constructed.
            this.getTimerNotificationsUseCase = DoubleCheck.provider(
                new ServiceUseCaseModule_ProvideGetTimerNotificationsUseCaseFactory(serviceUseCaseModuleParam,
                    new AppDataServiceProvider(baseApplicationComponentParam),
                        new MyTrueTimeProvider(baseApplicationComponentParam)));
        }

        @Override
        public void injectTimerService(TimerService timerService) {
            this.post_inject_service_timer_submodule(timerService);
        }

        /**
         * mGetTimerNotificationsUseCase comes through the provider field. mTrueTime is fetched again
         * from the parent component on each injection.
         */
        private TimerService post_inject_service_timer_submodule(TimerService timerService) {
            // The first injection triggers creation of the use case; every injection after it
            // reuses it.
            timerService.mGetTimerNotificationsUseCase = getTimerNotificationsUseCase.get();
            // Unlike the use case, this is not memoized here, so each injection asks the parent
            // again.
            timerService.mTrueTime = getMyTrueTime();
            return timerService;
        }

        public static final class AppDataServiceProvider implements Provider<AppDataService> {
            public final BaseApplicationComponent baseApplicationComponent;

            public AppDataServiceProvider(BaseApplicationComponent baseApplicationComponent) {
                this.baseApplicationComponent = baseApplicationComponent;
            }

            @Override
            public AppDataService get() {
                // Each call goes back to the parent component and caches nothing itself; a null
                // result fails with NullPointerException.
                AppDataService service = baseApplicationComponent.getAppDataService();
                Preconditions.checkNotNullFromComponent(service);
                return service;
            }
        }

        public static final class MyTrueTimeProvider implements Provider<MyTrueTime> {
            public final BaseApplicationComponent baseApplicationComponent;

            public MyTrueTimeProvider(BaseApplicationComponent baseApplicationComponent) {
                this.baseApplicationComponent = baseApplicationComponent;
            }

            @Override
            public MyTrueTime get() {
                // Same lookup as getMyTrueTime, wrapped as a Provider so the factory can defer it
                // until it is needed.
                MyTrueTime time = baseApplicationComponent.getTrueTime();
                Preconditions.checkNotNullFromComponent(time);
                return time;
            }
        }
    }
}
