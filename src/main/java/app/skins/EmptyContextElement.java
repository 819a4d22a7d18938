/*
 * A singleton coroutine context element that also serves as its own key. fold applies the
 * operation once, with this element as the second argument. get, plus and minusKey delegate to e_2
 * helpers, passing this instance.
 */
package app.skins;

import com.bumptech.glide.e_2;

import coroutines.context.ContextElement;
import coroutines.context.ContextKey;
import coroutines.context.CoroutineContext;

import functions.BinaryFunction;

public final class EmptyContextElement implements ContextElement, ContextKey {
	public static final EmptyContextElement instance;

	static {
		instance = new EmptyContextElement();
	}

	@Override
	public Object fold(Object initial, BinaryFunction operation) {
		return operation.invoke(initial, this);
	}

	@Override
	public ContextElement get(ContextKey key) {
		return e_2.e(this, key);
	}

	@Override
	public ContextKey getKey() {
		return instance;
	}

	@Override
	public CoroutineContext plus(CoroutineContext context) {
		return e_2.m(this, context);
	}

	@Override
	public CoroutineContext minusKey(ContextKey key) {
		return e_2.k(this, key);
	}
}
