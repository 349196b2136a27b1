/*
 * Runs a bound service that turns periodic remaining-time queries into alarms and fans those
 * alarms out to observers. onCreate injects dependencies through a service component built from
 * the application's base component and caches that component under a random UUID. It then
 * registers one AlarmsBroadcastReceiver and one AlarmScheduler for each TimeEvent value. Every
 * minute it asks GetTimerNotificationsUseCase for remaining times and schedules the APP_ID_EXPIRED
 * and MIDNIGHT alarms. When an alarm broadcast arrives, the matching receiver's handler calls
 * every registered observer for that event. onDestroy undoes this in order: it stops polling,
 * unregisters the receivers and cancels the alarms.
 */
package pch.apps.pchslots.services.timer

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.PCHSlots
import pch.apps.pchslots.dagger.components.DaggerServiceInjectorComponent
import pch.apps.pchslots.dagger.components.ServiceInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.mvp.model.use_cases.timer.GetTimerNotificationsUseCase
import pch.apps.pchslots.services.timer.EventsTimerManager.TimeEvent
import pch.apps.pchslots.services.timer.EventsTimerManager.TimeEventObserver

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class TimerService : Service(), EventsTimerManager {

    private val binder = LocalBinder()
    /**
     * Registration checks contains first, so an observer equal to one already in the list is never
     * added twice.
     */
    private val observers = ArrayList<EventsTimerManager.TimeEventObserver>()
    /**
     * Both maps are filled in onCreate with one entry per TimeEvent value and drained in
     * onDestroy.
     */
    private val receivers = HashMap<EventsTimerManager.TimeEvent, AlarmsBroadcastReceiver>()
    private val schedulers = HashMap<EventsTimerManager.TimeEvent, AlarmScheduler?>()

    private var subscriptions: CompositeSubscription? = null
    private var componentId: String? = null

    @Inject
    lateinit var mTrueTime: MyTrueTime

    @Inject
    lateinit var mGetTimerNotificationsUseCase: GetTimerNotificationsUseCase

    /**
     * Clients in the same process cast the returned binder to LocalBinder and call its
     * timerService to reach this instance.
     */
    override fun onBind(
        intent: Intent
    ): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // This object holds the base application component and a string-keyed cache of components,
        // used below to build the service component and store it.
        val mask = PCHSlots
            .getInstance(this)

        // Builds the injector from the base injector
        var serviceInjectorComponent: BaseComponent? = null

        // Retrieves the corresponding saved component (if any)
        if (componentId == null || componentId!!.isEmpty()) {
            // A fresh UUID keys the newly built component in the cache.
            val serviceContext: String = UUID.randomUUID().toString()
            componentId = serviceContext

            val parentComponent = mask.baseApplicationComponent
            serviceInjectorComponent = DaggerServiceInjectorComponent
                .builder()
                .baseApplicationComponent(parentComponent)
                .build()
            // Store component for reuse
            mask.putComponent(serviceContext, serviceInjectorComponent)
        } else {
            val mActivityContextKey = componentId
            if (mActivityContextKey != null) {
                serviceInjectorComponent = mask
                    .getComponent(mActivityContextKey)
                if (serviceInjectorComponent == null) {
                    Timber
                        .tag("dagger_cache")
                        .i("Component was not properly stored in cache or process was killed")

                    Timber
                        .tag("dagger_cache")
                        .i("recreating component...")

                    componentId = UUID.randomUUID().toString()

                    val parentComponent = mask.baseApplicationComponent
                    serviceInjectorComponent = DaggerServiceInjectorComponent
                        .builder()
                        .baseApplicationComponent(parentComponent)
                        .build()
                    // Store component for reuse
                    mask.putComponent(mActivityContextKey, serviceInjectorComponent)
                }
            }
        }

        (serviceInjectorComponent as ServiceInjectorComponent?)!!
            .injectTimerService(this)

        subscriptions = CompositeSubscription()

        // The event's toString value both names the receiver's action and builds the IntentFilter,
        // so the broadcast action and the filter match.
        for (timeEvent in TimeEvent.values()) {
            val event = timeEvent.toString()
            // Only observers whose event equals this loop's timeEvent are notified; observers
            // registered for other events are left alone.
            val handler = AlarmsBroadcastReceiver.AlarmsHandler {
                // Notifies the observers subscribed to this event
                for (observer in observers) {
                    if (observer.event == timeEvent) {
                        observer.onTimeEvent()
                    }
                }
            }
            val receiver = AlarmsBroadcastReceiver(event, handler)
            // onDestroy unregisters each receiver through this stored context.
            receiver.context = this

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(
                    receiver,
                    IntentFilter(AlarmScheduler.buildAction(event))
                )
            } else {
                registerReceiver(receiver, IntentFilter(AlarmScheduler.buildAction(event)))
            }

            receivers[timeEvent] = receiver
            // The scheduler gets the same event string as the receiver, so the alarm it sets fires
            // the broadcast that this receiver filters for.
            schedulers[timeEvent] = AlarmScheduler(event, mTrueTime)
        }

        Timber.d("Scheduling alarms process started and will be periodically executed, after 1 minute")

        // Each emission asks the use case for remaining times and schedules alarms from the
        // result; a failed query prints its stack trace and that emission is skipped.
        val subscription = Observable.interval(1, 1,
            TimeUnit.MINUTES,
            Schedulers.computation())
            .flatMap{
                mGetTimerNotificationsUseCase.getNotificationsRemainingTime()
                    .onErrorResumeNext { throwable: Throwable ->
                        throwable.printStackTrace()
                        Observable.empty<GetTimerNotificationsUseCase.Notifications>()
                    } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
            {
                notificationsRemainingTime: GetTimerNotificationsUseCase.Notifications ->
                Timber.d("Scheduling alarms")

                // A negative remaining time schedules nothing; 0 passes the DEFAULT_VALUE check
                // and is handed to scheduleAlarm, just like any positive value.
                notificationsRemainingTime.appLoadExpired()
                    .takeIf { it >= DEFAULT_VALUE }
                    ?.also {
                        schedulers[TimeEvent.APP_ID_EXPIRED]?.scheduleAlarm(this, it)
                    }

                notificationsRemainingTime.midnight()
                    .takeIf { it >= DEFAULT_VALUE }
                    ?.also {
                        schedulers[TimeEvent.MIDNIGHT]?.scheduleAlarm(this, it)
                    }
            },
            { throwable: Throwable -> throwable.printStackTrace() })

        // Kept in the composite so that onDestroy can stop the minute-by-minute polling.
        subscriptions?.add(subscription)
    }

    /**
     * Removal uses equals, matching the contains check in registerObserver; removing an observer
     * that is not registered only logs a warning.
     */
    override fun unregisterObserver(observer: TimeEventObserver) {
        if (!observers.contains(observer)) {
            Timber.w("Trying to unsubscribe observer: %s, which is NOT subscribed to: %s",
                observer.tag, observer.event.toString())
        } else {
            Timber.d("Observer: %s unsubscribed to: %s", observer.tag, observer.event.toString())
            observers.remove(observer)
        }
    }

    override fun registerObserver(observer: TimeEventObserver) {
        if (observers.contains(observer)) {
            Timber.w("Trying to subscribe observer: %s, already subscribed to: %s",
                observer.tag, observer.event.toString())
        } else {
            Timber.d("Observer: %s subscribed to: %s",
                observer.tag, observer.event.toString())
            observers.add(observer)
        }
    }

    /**
     * Schedules the event's alarm 5000L ahead instead of waiting for the next poll; the observers
     * are then notified through the normal broadcast path.
     */
    override fun fireEvent(event: TimeEvent) {
        schedulers[event]
            ?.scheduleAlarm(this, 5000L)
    }

    override fun onDestroy() {
        Timber.d("DESTROY")

        // Polling is stopped first so that no new alarms are scheduled while receivers and alarms
        // are being torn down.
        subscriptions?.unsubscribe()
        subscriptions = null

        receivers.values.forEach {
            it.context?.unregisterReceiver(it)
        }

        schedulers.values
            .forEach {
                it?.cancelAlarm(
                    this
                )
            }

        super.onDestroy()
    }

    /**
     * Hands a bound client in this process the service itself.
     */
    inner class LocalBinder : Binder() {
        val timerService: TimerService
            get() = this@TimerService
    }

    private companion object {
        /**
         * The lowest remaining time that still gets an alarm; values below it are treated as
         * having no alarm to set.
         */
        const val DEFAULT_VALUE = 0
    }
}
