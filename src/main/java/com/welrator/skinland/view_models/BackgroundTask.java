/*
 * A Runnable that carries an integer type and an untyped payload, and runs one action chosen by
 * that type when run() is called, so a single class can be handed to executors and Choreographer
 * frame callbacks. Types 0 through 15 each cast the payload to a specific class and call into it,
 * and any other value treats the payload as a MetadataRepo. The two large branches load emoji font
 * metadata and report it to a callback (type 12), and step every running spring animation by one
 * frame (type 11). The frame branch reposts its scheduler's frameTask while springs remain, so the
 * same instance can run once per frame.
 */
package com.welrator.skinland.view_models;

import activity.QueuedAction;
import activity.RunOnceHolder;
import animation.FrameScheduler;
import animation.ScaleChangeListener;
import animation.SpringModel;
import animation.SpringMotion;
import app.ui.binding.ActionItemBinding;
import app.ui.binding.ActionPanelBinding;
import app.ui.binding.AltItemBindingBase;
import app.ui.binding.BaseItemBinding;
import app.ui.binding.ItemBaseBinding2;
import app.ui.binding.ListItemBindingBase;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import callbacks.FrameCallbackAdapter;
import collection.TimestampMap;
import compat.ListenerHolder;
import app.skin.data.NorvaTraDao;
import app.skin.data.SkinQuery;
import db.DbRunner;
import app.dialogs.EditNameDialog;
import dispatch.MetadataRepo;
import emoji.FontMetadataLoader;
import executor.TaskRunner;
import emoji.FontResult;
import fragment.HostFragment;
import app.ui.skin.ImageLoadListener;
import physics.MotionState;
import serial.SerialRunner;
import tasks.IndexedTask;
import timing.ChoreographerHolder;
import tracing.TraceHelper;
import typeface.TypefaceHelper;
import ui.EditNameDialogHost;
import com.welrator.skinland.App;
import com.welrator.skinland.skinrenderer.SkinViewGLActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import preconditions.Preconditions;

/**
 * Both fields are final, so one instance can be run many times with the same effect, as happens
 * when the type 11 branch posts scheduler.frameTask again for the next frame.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(); a payload whose class does not match the cast for its type
     * fails with ClassCastException only when run() executes, not at construction.
     */
    public final int taskType;
    public final Object payload;

    public BackgroundTask(int type, Object payload) {
        this.taskType = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int idx = taskType;

        // Type 0 runs a blocking database write, so it must be run off the thread that the K()
        // check rejects. clearNorvaTra posts it to App.executor for that reason.
        if (idx == 0) {
            NorvaTraViewModel.runClearNorvaTra((NorvaTraViewModel)payload);
        } else if (idx != 1) {
            // Type 2 only asks the EditNameDialogHost payload to invalidate its options menu.
            if (idx != 2) {
                if (idx != 3) {
                    if (idx != 4) {
                        // Types 5 through 10 each just call rebind() on a differently typed
                        // binding payload: 5 ItemBaseBinding2, 6 BaseItemBinding, 7
                        // AltItemBindingBase, 8 ListItemBindingBase, 9 ActionItemBinding, 10
                        // ActionPanelBinding.
                        if (idx != 5) {
                            if (idx != 6) {
                                if (idx != 7) {
                                    if (idx != 8) {
                                        if (idx != 9) {
                                            if (idx != 10) {
                                                if (idx != 11) {
                                                    if (idx != 12) {
                                                        if (idx != 13) {
                                                            if (idx != 14) {
                                                                // Type 15 hides the progress bar of the
                                                                // SkinViewGLActivity reached through the
                                                                // ImageLoadListener's target field; 8 is View.GONE,
                                                                // so the bar also stops taking layout space.
                                                                if (idx != 15) {
                                                                    // Fallback for every other type: the repo's executor
                                                                    // is cast to SerialRunner and given a new
                                                                    // IndexedTask with code 7 that wraps the same repo.
                                                                    MetadataRepo repo = (MetadataRepo)payload;
                                                                    TaskRunner runner = (TaskRunner)repo.executor;
                                                                    IndexedTask task = new IndexedTask(7, repo);
                                                                    ((SerialRunner)runner).submit(task);
                                                                } else {
                                                                    ((SkinViewGLActivity)((ImageLoadListener)payload).target).progressBar.setVisibility(8);
                                                                }
                                                            } else {
                                                                // Type 14 hands activity.path, the automatic disk
                                                                // cache strategy and activity.glideTarget to the
                                                                // activity's requestManager chain. The activity's fields are
                                                                // read when the task runs, not when it is created.
                                                                SkinViewGLActivity activity = (SkinViewGLActivity)payload;
                                                                activity.requestManager
                                                                    .asBitmap()
                                                                    .load(activity.path)
                                                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                                    .listener(activity.glideTarget)
                                                                    .submit();
                                                            }
                                                        } else {
                                                            // Type 13 passes the fragment's savedState to its
                                                            // child manager's state holder and then clears the
                                                            // field, so a second run of this task restores null
                                                            // instead of applying the same state twice.
                                                            HostFragment frag = (HostFragment)payload;
                                                            frag.childManager.stateHolder.restoreState(frag.savedState);
                                                            frag.savedState = null;
                                                        }
                                                    } else {
                                                        // Loads the emoji font, builds its metadata and reports the outcome to the loader's callback.
                                                        FontMetadataLoader loader = (FontMetadataLoader)payload;

                                                        // With no callback registered the task returns
                                                        // before any font work; the check uses loader.lock,
                                                        // the same lock taken when the result or the failure
                                                        // is delivered.
                                                        synchronized (loader.lock) {
                                                            if (loader.loaderCallback == null) {
                                                                return;
                                                            }
                                                        }

                                                        // Two labeled blocks route failures. Errors thrown
                                                        // while a trace section is open break out of
                                                        // sectionFailed, whose handler ends the section and
                                                        // turns the error into failure; errors from
                                                        // fetchFont, the result-code check or the final
                                                        // delivery break straight out of loadFailed. Either
                                                        // way control ends at the failure report near the
                                                        // end of this branch.
                                                        Throwable failure;
                                                        loadFailed: {
                                                            Throwable sectionFailure;
                                                            sectionFailed: {
                                                                FontResult font;
                                                                Context context;
                                                                FontResult[] fonts;
                                                                try {
                                                                    font = loader.fetchFont();
                                                                    int resultCode = font.resultCode;
                                                                    if (resultCode == 2) {
                                                                        synchronized (loader.lock) {
                                                                        }
                                                                    }

                                                                    // Any result code other than 0 becomes a
                                                                    // RuntimeException that goes to loadFailed; for
                                                                    // example a code of 1 reaches the callback as
                                                                    // "fetchFonts result is not OK. (1)".
                                                                    if (resultCode != 0) {
                                                                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                                                                    }

                                                                    try {
                                                                        Method traceMethod = TraceHelper.traceMethod;
                                                                        Trace.beginSection(
                                                                            "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface"
                                                                        );
                                                                        // context and fonts are assigned inside the traced
                                                                        // try so they are definitely set before the typeface
                                                                        // call below; fonts wraps the single fetched
                                                                        // FontResult in a one-element array.
                                                                        context = loader.context;
                                                                        fonts = new FontResult[]{font};
                                                                        android.support.v4.media.session.a typefaceImpl = TypefaceHelper.impl;
                                                                        android.support.v4.media.session.a.b("TypefaceCompat.createFromFontInfo");
                                                                    } catch (Throwable e) {
                                                                        sectionFailure = e;
                                                                        break sectionFailed;
                                                                    }
                                                                } catch (Throwable e) {
                                                                    failure = e;
                                                                    break loadFailed;
                                                                }

                                                                Typeface typeface;
                                                                try {
                                                                    // The typeface is built from the loader's context
                                                                    // and the one-element font array with 0 as the last
                                                                    // argument; if this throws, Trace.endSection runs
                                                                    // before the error is rethrown and routed to
                                                                    // sectionFailed.
                                                                    typeface = TypefaceHelper.impl.l(context, fonts, 0);
                                                                } catch (Throwable e) {
                                                                    try {
                                                                        Trace.endSection();
                                                                        throw e;
                                                                    } catch (Throwable rethrown) {
                                                                        sectionFailure = rethrown;
                                                                        break sectionFailed;
                                                                    }
                                                                }

                                                                MetadataRepo repo;
                                                                try {
                                                                    Trace.endSection();
                                                                    // The font file is mapped from the result's uri; a
                                                                    // null buffer or a null typeface from the step above
                                                                    // both end in "Unable to open file.", which is sent
                                                                    // on through sectionFailed.
                                                                    MappedByteBuffer byteBuffer = com.bumptech.glide.c_2.Q(loader.context, font.uri);
                                                                    if (byteBuffer == null || typeface == null) {
                                                                        throw new RuntimeException("Unable to open file.");
                                                                    }

                                                                    try {
                                                                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                                                        // MetadataRepo creation runs in its own trace
                                                                        // section, which is closed on the success path and
                                                                        // on the failure path before the error propagates.
                                                                        repo = new MetadataRepo(
                                                                            typeface, com.bumptech.glide.f_2.A(byteBuffer)
                                                                        );
                                                                    } catch (Throwable e) {
                                                                        Method traceMethod = TraceHelper.traceMethod;
                                                                        Trace.endSection();
                                                                        throw e;
                                                                    }

                                                                    Trace.endSection();
                                                                } catch (Throwable e) {
                                                                    sectionFailure = e;
                                                                    break sectionFailed;
                                                                }

                                                                try {
                                                                    Trace.endSection();
                                                                    // On success the callback is read again under the
                                                                    // lock and given the repo only if it is still
                                                                    // non-null, so a callback cleared during loading
                                                                    // receives nothing; cleanup then runs and the branch
                                                                    // returns before reaching the failure code.
                                                                    synchronized (loader.lock) {
                                                                        com.bumptech.glide.d_2 callback = loader.loaderCallback;
                                                                        if (callback != null) {
                                                                            callback.t(repo);
                                                                        }
                                                                    }

                                                                    loader.cleanup();
                                                                    return;
                                                                } catch (Throwable e) {
                                                                    failure = e;
                                                                    break loadFailed;
                                                                }
                                                            }

                                                            // Handler for sectionFailed: it ends the open trace
                                                            // section and rethrows, so the catch stores the same
                                                            // error in failure for the report below.
                                                            try {
                                                                Method traceMethod = TraceHelper.traceMethod;
                                                                Trace.endSection();
                                                                throw sectionFailure;
                                                            } catch (Throwable e) {
                                                                failure = e;
                                                            }
                                                        }

                                                        // Same guarded read as on success: the callback gets
                                                        // the failure only if it is still set, and cleanup
                                                        // follows on this path just as it does on the
                                                        // success path.
                                                        synchronized (loader.lock) {
                                                            com.bumptech.glide.d_2 callback = loader.loaderCallback;
                                                            if (callback != null) {
                                                                callback.r(failure);
                                                            }
                                                        }

                                                        loader.cleanup();
                                                        return;
                                                    }
                                                } else {
                                                    // Advances every running spring by one frame and removes the ones that came to rest.
                                                    FrameScheduler scheduler = (FrameScheduler)((FrameScheduler)payload).callbackHolder.scheduler;
                                                    // time is the frame timestamp stored into each
                                                    // motion, while now, read a moment later, is what
                                                    // due times are compared against; the two may differ
                                                    // by the gap between the two calls.
                                                    long time = SystemClock.uptimeMillis();
                                                    ArrayList callbacks = scheduler.callbacks;
                                                    long now = SystemClock.uptimeMillis();

                                                    // Indexed loop with the size read on every pass;
                                                    // null entries are skipped, and motions that stop
                                                    // are nulled in place rather than removed, so
                                                    // indexes stay stable while the loop runs.
                                                    for (int i = 0; i < callbacks.size(); i++) {
                                                        SpringMotion motion = (SpringMotion)callbacks.get(i);
                                                        if (motion != null) {
                                                            TimestampMap dueTimes = scheduler.dueTimes;
                                                            Long dueTime = (Long)dueTimes.get(motion);
                                                            // A motion with a due time is stepped only once that
                                                            // time is before now; for example a due time of 1000
                                                            // with now at 1000 waits for another frame, and at
                                                            // 1001 it runs and the entry is removed so later
                                                            // frames no longer check it.
                                                            if (dueTime == null || dueTime < now) {
                                                                if (dueTime != null) {
                                                                    dueTimes.remove(motion);
                                                                }

                                                                frame: {
                                                                    long lastFrameTime = motion.lastFrameTime;
                                                                    long deltaTime;
                                                                    // A zero lastFrameTime marks the first frame after
                                                                    // start: the time is recorded and the current value
                                                                    // applied with no spring step, and the motion stays
                                                                    // in the list for the next frame.
                                                                    if (lastFrameTime == 0L) {
                                                                        motion.lastFrameTime = time;
                                                                        motion.applyValue(motion.value);
                                                                    } else {
                                                                        motion.lastFrameTime = time;
                                                                        // Elapsed time is divided by the global animator
                                                                        // duration scale; for example 16 ms between frames
                                                                        // with a scale of 0.5 gives deltaTime 32, and a
                                                                        // scale of 2 gives 8.
                                                                        float durationScale = SpringMotion.getScheduler()
                                                                            .durationScale;
                                                                        if (durationScale == 0.0F) {
                                                                            // A zero scale gets the fixed span 2147483647 ms,
                                                                            // Integer.MAX_VALUE, instead of a division by zero,
                                                                            // so one step covers a very long span.
                                                                            deltaTime = 2147483647L;
                                                                        } else {
                                                                            deltaTime = (long)((time - lastFrameTime) / durationScale);
                                                                        }

                                                                        boolean finished = false;
                                                                        // A skip request ends the motion in this frame: any
                                                                        // pending final position is applied first, then the
                                                                        // value jumps to the final position with zero
                                                                        // velocity and the request flag is cleared.
                                                                        if (motion.skipRequested) {
                                                                            if (motion.pendingPosition != Float.MAX_VALUE) {
                                                                                motion.spring
                                                                                    .finalPosition = motion.pendingPosition;
                                                                                motion.pendingPosition = Float.MAX_VALUE;
                                                                            }

                                                                            motion.value = (float)motion
                                                                                .spring
                                                                                .finalPosition;
                                                                            motion.velocity = 0.0F;
                                                                            motion.skipRequested = false;
                                                                            finished = true;
                                                                        } else {
                                                                            // A pending final position takes effect midway
                                                                            // through the step: the spring advances half of
                                                                            // deltaTime toward the old target, the target is
                                                                            // swapped, and the second half runs toward the new
                                                                            // one. Integer halving drops an odd millisecond, so
                                                                            // a deltaTime of 33 runs as two 16 ms halves.
                                                                            // pendingPosition then returns to Float.MAX_VALUE,
                                                                            // the value that means nothing is pending.
                                                                            if (motion.pendingPosition != Float.MAX_VALUE) {
                                                                                SpringModel spring = motion.spring;
                                                                                double value = motion.value;
                                                                                double velocity = motion.velocity;
                                                                                long halfDelta = deltaTime / 2L;
                                                                                MotionState halfState = spring.update(value, velocity, halfDelta);
                                                                                SpringModel nextSpring = motion.spring;
                                                                                nextSpring.finalPosition = motion.pendingPosition;
                                                                                motion.pendingPosition = Float.MAX_VALUE;
                                                                                MotionState state = nextSpring.update(
                                                                                    halfState.value, halfState.velocity, halfDelta
                                                                                );
                                                                                motion.value = state.value;
                                                                                motion.velocity = state.velocity;
                                                                            } else {
                                                                                MotionState state = motion.spring
                                                                                    .update(motion.value, motion.velocity, deltaTime);
                                                                                motion.value = state.value;
                                                                                motion.velocity = state.velocity;
                                                                            }

                                                                            // The value is clamped to the float range,
                                                                            // -3.4028235E38 being -Float.MAX_VALUE, so an
                                                                            // infinite result is pulled back to the largest
                                                                            // finite float before the rest test.
                                                                            motion.value = Math.max(
                                                                                motion.value, -3.4028235E38F
                                                                            );
                                                                            motion.value = Math.min(motion.value, Float.MAX_VALUE);
                                                                            float currentVelocity = motion.velocity;
                                                                            SpringModel model = motion.spring;
                                                                            // The motion comes to rest when both its speed and
                                                                            // its distance to the target are under the spring's
                                                                            // thresholds; for example with velocityThreshold 1
                                                                            // and valueThreshold 0.5, a value of 99.7 moving at
                                                                            // 0.2 toward 100 snaps to 100 with velocity 0.
                                                                            if (Math.abs(currentVelocity) < model.velocityThreshold
                                                                                && Math.abs(
                                                                                    motion.value - (float)motion.spring.finalPosition
                                                                                )
                                                                                    < motion.spring.valueThreshold) {
                                                                                motion.value = (float)motion
                                                                                    .spring
                                                                                    .finalPosition;
                                                                                motion.velocity = 0.0F;
                                                                                finished = true;
                                                                            }
                                                                        }

                                                                        // Clamped a second time because the skip path
                                                                        // bypasses the first clamp; every stepped value is
                                                                        // finite before applyValue sees it.
                                                                        motion.value = Math.min(
                                                                            motion.value, Float.MAX_VALUE
                                                                        );
                                                                        motion.value = Math.max(
                                                                            motion.value, -3.4028235E38F
                                                                        );
                                                                        // applyValue runs on every stepped frame, the last
                                                                        // one included, so a finished motion has applied its
                                                                        // exact final position before it is stopped.
                                                                        motion.applyValue(motion.value);
                                                                        if (!finished) {
                                                                            break frame;
                                                                        }

                                                                        ArrayList endListeners = motion.endListeners;
                                                                        // Stopping a finished motion: running is cleared,
                                                                        // its due time dropped, and its slot in the owning
                                                                        // scheduler's callbacks list set to null with
                                                                        // listDirty raised, so the sweep after the loop
                                                                        // removes it.
                                                                        motion.running = false;
                                                                        FrameScheduler owner = SpringMotion.getScheduler();
                                                                        owner.dueTimes.remove(motion);
                                                                        ArrayList ownerCallbacks = owner.callbacks;
                                                                        int index = ownerCallbacks.indexOf(motion);
                                                                        if (index >= 0) {
                                                                            ownerCallbacks.set(index, null);
                                                                            owner.listDirty = true;
                                                                        }

                                                                        // Resetting lastFrameTime makes the next start of
                                                                        // this motion take the first-frame path instead of
                                                                        // computing a delta from an old timestamp.
                                                                        motion.lastFrameTime = 0L;

                                                                        for (int j = 0; j < endListeners.size(); j++) {
                                                                            if (endListeners.get(j) != null) {
                                                                                throw new ClassCastException();
                                                                            }
                                                                        }

                                                                        // Null end listeners are removed back to front so
                                                                        // each removal does not shift the indexes still to
                                                                        // be visited.
                                                                        for (int j = endListeners.size() - 1; j >= 0; j--) {
                                                                            if (endListeners.get(j) == null) {
                                                                                endListeners.remove(j);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // After the pass, if any slot was nulled, the null
                                                    // entries are removed back to front; for example [A,
                                                    // null, B, null] becomes [A, B].
                                                    if (scheduler.listDirty) {
                                                        for (int i = callbacks.size() - 1; i >= 0; i--) {
                                                            if (callbacks.get(i) == null) {
                                                                callbacks.remove(i);
                                                            }
                                                        }

                                                        // Once no springs remain, on API 33 and above the
                                                        // listener held in scaleListenerHolder is
                                                        // unregistered from ValueAnimator and the holder
                                                        // cleared; that ValueAnimator method exists only
                                                        // from API 33.
                                                        if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                                                            ListenerHolder holder = scheduler.scaleListenerHolder;
                                                            ValueAnimator.unregisterDurationScaleChangeListener(
                                                                (ScaleChangeListener)holder.listener
                                                            );
                                                            holder.listener = null;
                                                        }

                                                        // listDirty is reset only here, so the sweep runs at
                                                        // most once per frame and only after a slot was
                                                        // nulled.
                                                        scheduler.listDirty = false;
                                                    }

                                                    // While springs remain, scheduler.frameTask is
                                                    // posted for the next Choreographer frame, which
                                                    // keeps the loop going; with an empty list nothing
                                                    // is posted and the frame loop stops until something
                                                    // posts it again.
                                                    if (callbacks.size() > 0) {
                                                        ChoreographerHolder choreographerHolder = scheduler.choreographerHolder;
                                                        BackgroundTask frameTask = scheduler.frameTask;
                                                        ((Choreographer)choreographerHolder.choreographer).postFrameCallback(new FrameCallbackAdapter(frameTask));
                                                    }
                                                }
                                            } else {
                                                ((ActionPanelBinding)payload).rebind();
                                            }
                                        } else {
                                            ((ActionItemBinding)payload).rebind();
                                        }
                                    } else {
                                        ((ListItemBindingBase)payload).rebind();
                                    }
                                } else {
                                    ((AltItemBindingBase)payload).rebind();
                                }
                            } else {
                                ((BaseItemBinding)payload).rebind();
                            }
                        } else {
                            ((ItemBaseBinding2)payload).rebind();
                        }
                    } else {
                        // Type 4 hands the payload to the static QueuedAction.runQueued.
                        QueuedAction.runQueued((QueuedAction)payload);
                    }
                } else {
                    // Type 3 runs the holder's pending Runnable at most once per value stored
                    // there; the field is cleared only after run() returns, so if the Runnable
                    // throws it stays set and a later run of this task tries it again.
                    RunOnceHolder holder = (RunOnceHolder)payload;
                    Runnable cb = holder.pending;
                    if (cb != null) {
                        cb.run();
                        holder.pending = null;
                    }
                }
            } else {
                ((EditNameDialogHost)payload).invalidateOptionsMenu();
            }
        } else {
            // Type 1 saves an edited name; nothing happens when the dialog has no activity or its
            // activity is finishing.
            EditNameDialog dialog = (EditNameDialog)payload;
            if (dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
    
                // Surrounding whitespace is trimmed first, so input made only of spaces counts as
                // empty and is ignored; the emptiness check comes before the c_2.d call.
                String newName = dialog.nameInput.getText().toString().trim();
                if (!newName.isEmpty()) {
                    newName = com.bumptech.glide.c_2.d(newName);
                    int packId = dialog.skinId;
                    Preconditions.checkNotNullParameter(newName, "name");
                    // Like type 0, this branch does a blocking database call and throws before
                    // touching the database when K() reports true.
                    if (com.bumptech.glide.c_2.K()) {
                        throw new RuntimeException("This is main thread");
                    }
    
                    NorvaTraDao dao = App.roomDb.getNorvaTraDao();
                    // A SkinQuery built from the new name and the dialog's skinId runs through
                    // DbRunner.performBlocking, and its Number result decides what follows.
                    int result = ((Number)DbRunner.performBlocking(
                            dao.database, false, true, new SkinQuery(newName, packId)
                        ))
                        .intValue();
                    // Only a positive result sends the bundle to the parent fragment manager under
                    // "DialogEditName" and dismisses the dialog; a result of 0 leaves the dialog
                    // open with no message.
                    if (result > 0) {
                        Bundle bundle = androidx.datastore.preferences.protobuf.f_2.k("newPackName", newName);
                        dialog.getParentFragmentManager().setFragmentResult("DialogEditName", bundle);
                        dialog.dismiss();
                    }
                }
            }
        }
    }
}
