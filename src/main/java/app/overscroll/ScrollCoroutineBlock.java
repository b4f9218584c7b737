/*
 * Pairs hover Enter and Exit interactions for an InteractionNode, using the node's
 * activeInteraction field as the shared state that links a start to its later end. invoke casts
 * the first argument to a CoroutineScope, builds a fresh copy through create and runs
 * invokeSuspend once with Unit. invokeSuspend returns Unit on both branches without waiting on
 * anything itself. Each emission is handed to Launcher.launch with the node's coroutine scope
 * rather than awaited here.
 */
package app.overscroll;

import kotlin.coroutines.Continuation;
import app.concurrent.Launcher;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.InteractionTask;
import app.function.ComposableContent;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.kotlin.KotlinUnit;
import app.suspend.SuspendBlock;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.util.Utils;

/**
 * Coroutine block that starts (kind 0) or ends (other kinds) the owner's interaction
 * and launches its emission on the owner's coroutine scope.
 */
public final class ScrollCoroutineBlock extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 starts an interaction; any other value ends one, and create copies it as 1.
     */
    public final int kind;

    public final InteractionNode owner;

    public ScrollCoroutineBlock(InteractionNode owner, Continuation param, int kind) {
        super(2, param);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                return new ScrollCoroutineBlock(this.owner, continuation, 0);
            }
            default: {
                return new ScrollCoroutineBlock(this.owner, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0: {
                ScrollCoroutineBlock block = (ScrollCoroutineBlock) create(scope, continuation);
                kotlin.Unit unit = KotlinUnit.INSTANCE;
                // The result of invokeSuspend is discarded and Unit returned, which matches what
                // invokeSuspend returns on both branches.
                block.invokeSuspend(unit);
                return unit;
            }
            default: {
                ScrollCoroutineBlock block = (ScrollCoroutineBlock) create(scope, continuation);
                kotlin.Unit unit = KotlinUnit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.Unit unit = KotlinUnit.INSTANCE;
        InteractionNode owner = this.owner;
        switch (kind) {
            case 0: {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Utils.throwOnFailure(o);
                // Starting is idempotent. While an interaction is active, another start does
                // nothing, so only one Enter is ever outstanding.
                if (owner.activeInteraction == null) {
                    HoverInteraction.Enter interaction = new HoverInteraction.Enter();
                    MutableInteractionSource source = owner.interactionSource;
                    if (source != null) {
                        Launcher.launch(owner.getCoroutineScope(), null, 0, new InteractionTask(source, interaction, null, 20), 3);
                    }
                    owner.activeInteraction = interaction;
                }
                return unit;
            }
            default: {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Utils.throwOnFailure(o);
                HoverInteraction.Enter interaction = owner.activeInteraction;
                // Ending with no active interaction is a no-op. The Exit wraps the same
                // Enter that the start created.
                if (interaction != null) {
                    HoverInteraction.Exit finish = new HoverInteraction.Exit(interaction);
                    MutableInteractionSource source = owner.interactionSource;
                    if (source != null) {
                        Launcher.launch(owner.getCoroutineScope(), null, 0, new InteractionTask(source, finish, null, 21), 3);
                    }
                    // Clearing the field after launching lets the next start create a fresh Enter.
                    owner.activeInteraction = null;
                }
                return unit;
            }
        }
    }
}
