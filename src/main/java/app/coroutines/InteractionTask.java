/*
 * A suspending block that emits one interaction to a MutableInteractionSource. invoke builds a
 * fresh copy through create with the given completion and runs its invokeSuspend with Unit. The
 * label field carries the block's state across a suspension of emit, and create copies kind
 * through unchanged.
 */
package app.coroutines;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import app.kotlin.KotlinUnit;
import app.suspend.SuspendBlock;
import app.util.Utils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine block that emits one interaction to a source (kinds 20 and 21: a hover's start and end). */
public final class InteractionTask extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int kind;

    public final MutableInteractionSource source;

    public final Interaction interaction;

    public int label;

    public InteractionTask(MutableInteractionSource source, Interaction interaction, Continuation completion, int kind) {
        // Arity 2 matches the Function2 shape of a coroutine block that takes a scope and a
        // continuation.
        super(2, completion);
        this.kind = kind;
        this.source = source;
        this.interaction = interaction;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InteractionTask(source, interaction, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InteractionTask) create(scope, (Continuation) completion)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                Utils.throwOnFailure(result);
                label = 1;
                // The label is set to 1 before emit runs, so a suspended emit resumes into case 1.
                // That case only rethrows a failure and then finishes with Unit.
                if (source.emit(interaction, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                Utils.throwOnFailure(result);
                break;
            default:
                // Any other label means the block was resumed without being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return KotlinUnit.INSTANCE;
    }
}
