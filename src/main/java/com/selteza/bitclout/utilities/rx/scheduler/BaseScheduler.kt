/*
 * Moves an RxJava chain's subscription work onto one scheduler and its emissions onto another. A
 * chain uses it through compose(). Each apply override does subscribeOn then observeOn with the
 * two schedulers fixed at construction, covering Completable, Flowable, Maybe, Observable and
 * Single, and subclasses choose the pair.
 */
package com.selteza.bitclout.utilities.rx.scheduler

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import org.reactivestreams.Publisher

/**
 * The constructor is protected, so only subclasses choose the schedulers, and the pair never
 * changes for an instance.
 */
abstract class BaseScheduler<T : Any> protected constructor(
	private val subscribeOnScheduler: Scheduler, private val observeOnScheduler: Scheduler
) : ObservableTransformer<T, T>,
	SingleTransformer<T, T>,
	MaybeTransformer<T, T>,
	CompletableTransformer,
	FlowableTransformer<T, T> {

	/**
	 * Completable carries no item type, so this override ignores T.
	 */
	override fun apply(upstream: Completable): CompletableSource {
		return upstream
			.subscribeOn(subscribeOnScheduler)
			.observeOn(observeOnScheduler)
	}

	/**
	 * Because observeOn comes last, only operators added after compose() run on
	 * observeOnScheduler. subscribeOn moves the upstream subscription wherever it sits.
	 */
	override fun apply(upstream: Flowable<T>): Publisher<T> {
		return upstream
			.subscribeOn(subscribeOnScheduler)
			.observeOn(observeOnScheduler)
	}

	override fun apply(upstream: Maybe<T>): MaybeSource<T> {
		return upstream
			.subscribeOn(subscribeOnScheduler)
			.observeOn(observeOnScheduler)
	}

	/**
	 * Observable has no backpressure, unlike the Flowable path above.
	 */
	override fun apply(upstream: Observable<T>): ObservableSource<T> {
		return upstream
			.subscribeOn(subscribeOnScheduler)
			.observeOn(observeOnScheduler)
	}

	override fun apply(upstream: Single<T>): SingleSource<T> {
		return upstream
			.subscribeOn(subscribeOnScheduler)
			.observeOn(observeOnScheduler)
	}
}
