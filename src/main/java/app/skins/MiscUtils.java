/*
 * Static helpers with no shared state, covering animation timing, feature lookup, SQLite change
 * counts, continuation unwrapping, font weight adjustment, component dependency checks, nullable
 * comparison, a UTF-8 byte test and two component builders. Abstract hooks are left for
 * subclasses. resolveDependencyGraph is the main routine. It groups components into provider sets
 * per ServiceKey and links each node to the providers it needs. It then removes nodes in Kahn
 * order and throws when some cannot be removed.
 */
package app.skins;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.adapters.Feature;
import app.adapters.FeatureImpl;
import app.adapters.FeatureRegistry;
import app.adapters.FrameworkFeature;
import app.dispatch.MultiCallback;

import callbacks.IndexedCallback;

import checks.Preconditions;

import com.google.android.gms.internal.ads.Kp;

import coroutines.context.Continuation;
import coroutines.internal.ContinuationImpl;

import futures.FutureBase;
import futures.Listener;
import futures.Waiter;

import injection.Component;
import injection.ComponentNode;
import injection.Dependency;
import injection.DependencyCycleException;
import injection.ServiceId;
import injection.ServiceKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import mathutil.MathUtils;

import platform.LibraryVersion;

import sqlite.Connection;
import sqlite.Statement;

public abstract class MiscUtils {

	/**
	 * Mutates the caller's list by inserting a spacer at index 0, and every element must be an
	 * Animator. Example: children (duration 200, delay 100) and (300, 0) give max(300, 300) = 300,
	 * so the spacer lasts 300.
	 */
	public static void playTogether(AnimatorSet animatorSet, ArrayList animators) {
		int size = animators.size();
		long totalDuration = 0L;
		for (int i = 0; i < size; i++) {
			Animator animator = (Animator) animators.get(i);
			long startDelay = animator.getStartDelay();
			totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
		}
		// Prepend a no-op animator lasting as long as the longest child.
		Animator spacer = ValueAnimator.ofInt(0, 0);
		spacer.setDuration(totalDuration);
		animators.add(0, spacer);
		animatorSet.playTogether(animators);
	}

	/**
	 * Returns early without an input connection or when a hint is already set. Otherwise it climbs
	 * parents only while they are Views and stops at the first parent that is not, or at null.
	 */
	public static void findNonViewParent(
		EditorInfo editorInfo,
		InputConnection inputConnection,
		TextView textView
	) {
		if (inputConnection == null) return;

		if (editorInfo.hintText != null) return;

		// Walks up the view hierarchy without acting on it.
		for (ViewParent viewParent = textView.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
		}
	}

	/**
	 * Several FeatureImpl values may share a name, so all matches are gathered. An unknown name
	 * throws, and the result is true if any match is supported by the framework or by WebView.
	 */
	public static boolean isFeatureSupported(final String feature) {
		// Reading the registry initialises its features.
		FrameworkFeature defaultFeature = FeatureRegistry.defaultFeature;
		final Collection features = Collections.unmodifiableSet(FeatureImpl.values);

		HashSet hashSet = new HashSet();
		for (Feature candidate : (Collection<Feature>) features) {
			FeatureImpl impl = (FeatureImpl) candidate;
			if (impl.name.equals(feature)) {
				hashSet.add(impl);
			}
		}

		if (hashSet.isEmpty()) {
			throw new RuntimeException("Unknown feature ".concat(feature));
		}

		Iterator it = hashSet.iterator();
		while (it.hasNext()) {
			FeatureImpl match = (FeatureImpl) it.next();
			if (match.isSupportedByFramework() || match.isSupportedByWebView()) {
				return true;
			}
		}

		return false;
	}

	public static final long currentThreadId() {
		return Thread.currentThread().getId();
	}


	/**
	 * SELECT changes() reports the rows changed by the latest statement on this connection, and
	 * step must run before column 0 can be read. The statement goes to c_2.f on both paths, with
	 * the throwable on failure before it is rethrown and with null on success. The long count is
	 * narrowed to int.
	 */
	public static final int getChangesCount(Connection connection) {
		Preconditions.checkNotNull(connection, "connection");
		Statement prepare = connection.prepare("SELECT changes()");
		long fetchIntColumn;
		try {
			prepare.step();
			fetchIntColumn = prepare.getLong(0);
		} catch (Throwable ex) {
			try {
				throw ex;
			} finally {
				com.bumptech.glide.c_2.f(prepare, ex);
			}
		}
		com.bumptech.glide.c_2.f(prepare, null);
		return (int) fetchIntColumn;
	}

	/**
	 * Returns the intercepted continuation when the argument is a ContinuationImpl that supplies
	 * one, and otherwise returns the argument unchanged.
	 */
	public static Continuation intercepted(Continuation continuation) {
		Preconditions.checkNotNull(continuation, "<this>");

		ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
		if (continuationImpl != null) {
			Continuation interceptedContinuation = continuationImpl.intercepted();
			if (interceptedContinuation != null) {
				return interceptedContinuation;
			}
		}
		return continuation;
	}

	/**
	 * Configuration#fontWeightAdjustment was added in SDK 31.
	 */
	public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
		// Returns null whenever no adjustment applies, including below API 31 or with an
		// adjustment of 0 or MAX_VALUE. Example: weight 400 with +300 gives 700, and 900 with +300
		// gives 1200, clamped to 1000.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
			&& configuration.fontWeightAdjustment != Integer.MAX_VALUE
			&& configuration.fontWeightAdjustment != 0) {
			if (typeface == null) {
				return null;
			}

			int weightAdjust = typeface.getWeight() +
				configuration.fontWeightAdjustment;
			weightAdjust = MathUtils.clamp(weightAdjust, 1, 1000);

			return Typeface.create(typeface, weightAdjust,
				typeface.isItalic());
		}
		return null;
	}


	public static void resolveDependencyGraph(ArrayList components) {
		HashMap graph = new HashMap(components.size());
		Iterator componentIterator = components.iterator();
		while (componentIterator.hasNext()) {
			Component component = (Component) componentIterator.next();
			ComponentNode node = new ComponentNode(component);
			Iterator interfaceIterator = component.providedInterfaces.iterator();
			while (interfaceIterator.hasNext()) {
				ServiceId anInterface = (ServiceId) interfaceIterator.next();
				// The key's flag is true for components whose type is not 0. That keeps type-0
				// providers apart from the others.
				ServiceKey dependency = new ServiceKey(anInterface, !(component.type == 0));
				if (!graph.containsKey(dependency)) {
					graph.put(dependency, new HashSet());
				}
				HashSet providers = (HashSet) graph.get(dependency);
				// A second type-0 provider for the same interface throws, while providers of other
				// types may share a key.
				if (providers.isEmpty() || !(component.type == 0)) {
					providers.add(node);
				} else {
					throw new IllegalArgumentException("Multiple components provide " + anInterface + ".");
				}
			}
		}
		Iterator valueIterator = graph.values().iterator();
		while (valueIterator.hasNext()) {
			Iterator nodeIterator = ((Set) valueIterator.next()).iterator();
			while (nodeIterator.hasNext()) {
				ComponentNode owner = (ComponentNode) nodeIterator.next();
				Iterator requirementIterator = owner.component.dependencies.iterator();
				while (requirementIterator.hasNext()) {
					Dependency required = (Dependency) requirementIterator.next();
					// Only dependencies with injection 0 become edges, and kind 2 looks up the
					// set-flagged key. The owner records the provider in dependencies, and the
					// provider records the owner in dependents.
					if (required.injection == 0) {
						Set set = (Set) graph.get(new ServiceKey(required.target, required.kind == 2));
						if (set != null) {
							Iterator providerIterator = set.iterator();
							while (providerIterator.hasNext()) {
								ComponentNode provider = (ComponentNode) providerIterator.next();
								owner.dependencies.add(provider);
								provider.dependents.add(owner);
							}
						}
					}
				}
			}
		}
		// One node may sit in several provider sets when its component provides several
		// interfaces, so the HashSet counts it once.
		HashSet allNodes = new HashSet();
		for (Set nodes : (Collection<Set>) graph.values()) {
			allNodes.addAll(nodes);
		}
		HashSet roots = new HashSet();
		Iterator allNodeIterator = allNodes.iterator();
		while (allNodeIterator.hasNext()) {
			ComponentNode candidate = (ComponentNode) allNodeIterator.next();
			if (candidate.dependents.isEmpty()) {
				roots.add(candidate);
			}
		}
		// Takes nodes that nothing depends on, counts them in i, and detaches them from their
		// dependencies. A dependency becomes a root once its last dependent is gone.
		int i = 0;
		while (true) {
			if (roots.isEmpty()) {
				break;
			}
			ComponentNode root = (ComponentNode) roots.iterator().next();
			roots.remove(root);
			i++;
			Iterator dependencyIterator = root.dependencies.iterator();
			while (dependencyIterator.hasNext()) {
				ComponentNode dependent = (ComponentNode) dependencyIterator.next();
				dependent.dependents.remove(root);
				if (dependent.dependents.isEmpty()) {
					roots.add(dependent);
				}
			}
		}
		// Nodes left over still have dependents. Of those, only nodes that also have dependencies
		// are reported. Example: if A needs B and B needs A, neither is ever a root, i stays 0,
		// and both are listed.
		if (i != components.size()) {
			ArrayList cycle = new ArrayList();
			Iterator remainingIterator = allNodes.iterator();
			while (remainingIterator.hasNext()) {
				ComponentNode remaining = (ComponentNode) remainingIterator.next();
				if (!remaining.dependents.isEmpty() && !remaining.dependencies.isEmpty()) {
					cycle.add(remaining.component);
				}
			}
			throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
		}
	}

	/**
	 * Null sorts before any non-null value, and the same reference, including two nulls, gives 0.
	 * Example: (null, "a") gives -1 and ("a", null) gives 1.
	 */
	public static int compareNullable(Comparable self, Comparable comparable) {
		if (self == comparable) {
			return 0;
		}
		if (self == null) {
			return -1;
		}
		if (comparable == null) {
			return 1;
		}
		return self.compareTo(comparable);
	}

	/**
	 * UTF-8 continuation bytes are 0x80 to 0xBF, which is -128 to -65 as a signed byte. Example:
	 * 0xC3 is -61 and gives true, while 0xA9 is -87 and gives false.
	 */
	public static boolean isNotContinuationByte(byte b) {
		return b > -65;
	}

	/**
	 * Builds a LibraryVersion component whose callback is a MultiCallback made from the given name
	 * and factory.
	 */
	public static Component createFactoryComponent(String name, com.applovin.impl.sdk.ad.f_2 factory) {
		Kp builder = Component.builder(LibraryVersion.class);
		builder.c = 1;
		builder.b(Dependency.required(Context.class));
		builder.f = new MultiCallback(
			name,
			3,
			factory
		);

		return builder.c();
	}

	/**
	 * Builds a LibraryVersion component whose callback is an IndexedCallback holding the given tag
	 * and version.
	 */
	public static Component buildComponentFactory(String tag, String version) {
		LibraryVersion info = new LibraryVersion(tag, version);
		Kp builder = Component.builder(LibraryVersion.class);
		builder.c = 1;
		builder.f = new IndexedCallback(29, info);

		return builder.c();
	}


	public abstract int getMinHeight();

	public abstract int getMaxHeight();

	public abstract void swapItems(Waiter waiter, Waiter next);


	public abstract void setOwnerThread(Waiter waiter, Thread thread);



	public abstract boolean compareAndSetObject(FutureBase future, Object expect, Object update);

	public abstract boolean compareAndSetNode(FutureBase future, Waiter expect, Waiter update);

	public abstract boolean compareAndSetState(FutureBase future, Listener expect, Listener update);

	public abstract boolean canScrollView(View view, float value);

	public abstract void setMarginsRelative(ViewGroup.MarginLayoutParams marginLayoutParams, int start, int end);

	public abstract void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int start);

	public abstract float getScaledValue(int value);

	public abstract int getPaddingStart();

	public abstract int getPaddingEnd();

	public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

	public abstract int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);

	public abstract int getOffset();

	public abstract int getViewStart(View view);

	public abstract int getCoordinatorHeight(CoordinatorLayout coordinatorLayout);

	public abstract boolean isWithinRange(float value);

	public abstract boolean isViewVisible(View view);

	public abstract boolean isInBounds(float x, float y);

}
