/*
 * Keeps the state of a suspended markAddedStickers call on the view model. list and label survive
 * the suspension, and on resume invokeSuspend stores the result and calls markAddedStickers again
 * with this object as its continuation.
 */
package sticker.list;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bralerix.ui.list.StickerListViewModel", f = "StickerListViewModel.kt", l = {136}, m = "updateAddedStatus")
public final class UpdateAddedStatusContinuation extends ContinuationImpl {
    // Kept so that the resumed call sees the same list it was working on.
    public List list;

    public Object result;
    public int label;
    public final StickerListViewModel viewModel;

    public UpdateAddedStatusContinuation(StickerListViewModel stickerListViewModel, Continuation<? super UpdateAddedStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = stickerListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passing this instance back lets markAddedStickers continue from label instead of
        // starting over.
        return this.viewModel.markAddedStickers(this.list, this);
    }
}
